/*
 * Rejects an event request that is null or lacks a title, description or date. It throws
 * ValidationException at the first failing check, in that order.
 */
package com.solledex.DynamicWebsite.events;

import com.solledex.DynamicWebsite.exception.ValidationException;

import org.springframework.stereotype.Service;

@Service
public class EventValidation {

    public void validateRequest(EventDto eventDto) throws ValidationException {

        if (eventDto==null){
            throw new ValidationException("eventDto cannot be null");
        }

        // isEmpty lets whitespace-only text through. The link and image fields are not checked at
        // all.
        if (eventDto.getTitle()==null || eventDto.getTitle().isEmpty()){
            throw new ValidationException("title is required");
        }

        if (eventDto.getDescription()==null || eventDto.getDescription().isEmpty()){
            throw new ValidationException("Description is required");
        }

        if (eventDto.getDate()==null){
            throw new ValidationException("Date is required");
        }
    }
}
