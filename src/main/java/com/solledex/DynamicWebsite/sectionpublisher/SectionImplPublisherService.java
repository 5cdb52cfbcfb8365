/*
 * The contract the controller calls: every operation returns an ApplicationResponse, so success
 * and error travel in one wrapper type, and createSection takes a menu key.
 */
package com.solledex.DynamicWebsite.sectionpublisher;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface SectionImplPublisherService {
    ApplicationResponse<List<?>> findAll();
    ApplicationResponse<?> createSection(Long id);
    ApplicationResponse<?> findbymenuid(Long id);
    ApplicationResponse<?> deleteByMenuKey(Long id);
    ApplicationResponse<?> findbysubmenuid(Long id);
    ApplicationResponse<?> findbysubsubmenuid(Long id);
}
