/*
 * Contract for media image operations, where each method wraps either its result or a failure
 * message in an ApplicationResponse for the controller to return.
 */
package com.solledex.DynamicWebsite.mediaImage;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface MediaImageService {

    ApplicationResponse<MediaImage> createMediaImage(MediaImageDto mediaImageDto);

    ApplicationResponse<List<MediaImage>> findall();

    ApplicationResponse<MediaImage> findById(Long id);

    ApplicationResponse<String> deleteMediaImage(Long id);

    ApplicationResponse<MediaImage> updateMediaImage(Long id, MediaImageDto mediaImageDto);  

}
