/*
 * Declares the event operations EventController delegates to. Each returns an ApplicationResponse,
 * and findById uses a wildcard so its payload need not be an Event.
 */
package com.solledex.DynamicWebsite.events;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface EventService {

    ApplicationResponse<Event> createEvent(EventDto eventDto);

    ApplicationResponse<List<Event>> findAll();

    ApplicationResponse<?> findById(Long id);

    ApplicationResponse<Event> updateById(EventDto eventDto, Long id);

    ApplicationResponse<Event> deleteById(Long id);

}
