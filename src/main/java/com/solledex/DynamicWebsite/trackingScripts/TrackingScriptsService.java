/*
 * Declares the tracking-script operations the controller calls, each wrapping its result in an
 * ApplicationResponse. Create and update return the saved entity, single and full reads return
 * DTOs, and the type and placement lists return entities directly.
 */
package com.solledex.DynamicWebsite.trackingScripts;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface TrackingScriptsService {
    ApplicationResponse<TrackingScripts> createTrackingScripts(TrackingScriptsDto trackingScriptsDto);

    ApplicationResponse<List<TrackingScriptsDto>> findAll();

    ApplicationResponse<TrackingScriptsDto> findById(Long id);

    ApplicationResponse<TrackingScripts> updateById(TrackingScriptsDto trackingScriptsDto, Long id);

    ApplicationResponse<TrackingScripts> deleteById(Long id);

    ApplicationResponse<List<Type>> findAllType();
    ApplicationResponse<List<Placement>> findAllPlacement();
}
