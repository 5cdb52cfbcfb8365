/*
 * Declares banner create, read, update and delete operations, each reporting its outcome through
 * an ApplicationResponse wrapper.
 */
package com.solledex.DynamicWebsite.bannerPage;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface BannerService {
    ApplicationResponse<Banner> createBanner(BannerDto bannerDto);

    ApplicationResponse<List<Banner>> findAll();
    /**
     * The wildcard lets the implementation return a BannerDto payload rather than a Banner.
     */
    ApplicationResponse<?> findById(Long id);

    ApplicationResponse<Banner> updateById(BannerDto bannerDto, Long id);

    ApplicationResponse<Banner> deleteById(Long id);
}
