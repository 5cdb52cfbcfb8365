/*
 * Contract the controller calls for main-category operations; each result is wrapped in
 * ApplicationResponse.
 */
package com.solledex.DynamicWebsite.propertiesMainCategory;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface PropertiesMainCategoryService {

    /**
     * Writes return the entity, while reads return DTOs.
     */
    ApplicationResponse<PropertiesMainCategory> createMainCategory(PropertiesMainCategoryDto mainCategoryDto);

    ApplicationResponse<List<PropertiesMainCategoryDto>> findAll();

    ApplicationResponse<PropertiesMainCategoryDto> findById(Long id);

    /**
     * Takes the new values first and the target id second.
     */
    ApplicationResponse<PropertiesMainCategory> updateById(PropertiesMainCategoryDto mainCategoryDto, Long id);

    ApplicationResponse<PropertiesMainCategory> deleteById(Long id);
}
