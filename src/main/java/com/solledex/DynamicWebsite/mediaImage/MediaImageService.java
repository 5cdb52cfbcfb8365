package com.solledex.DynamicWebsite.mediaImage;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface MediaImageService {

    ApplicationResponse<MediaImage> createCategry(MediaImageDto mediaImageDto);

    ApplicationResponse<List<MediaImage>> findall();

    ApplicationResponse<MediaImage> findById(Long id);

    ApplicationResponse<String> deleteCategry(Long id);

    ApplicationResponse<MediaImage> updateCategry(Long id, MediaImageDto mediaImageDto);  

}
