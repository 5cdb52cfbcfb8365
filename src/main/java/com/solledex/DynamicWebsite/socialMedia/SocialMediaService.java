/*
 * Contract the controller calls for social media CRUD. Every operation returns an
 * ApplicationResponse, and the wildcard type on findById lets the implementation return a DTO
 * instead of the entity.
 */
package com.solledex.DynamicWebsite.socialMedia;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface SocialMediaService {
    ApplicationResponse<SocialMedia> createSocialMedia(SocialMediaDto socialMediaDto);

    ApplicationResponse<List<SocialMedia>> findall();

    ApplicationResponse<?> findById(Long id);

    ApplicationResponse<SocialMedia> updateById(Long id, SocialMediaDto socialMediaDto);

    ApplicationResponse<SocialMedia> deleteById(Long id);
}
