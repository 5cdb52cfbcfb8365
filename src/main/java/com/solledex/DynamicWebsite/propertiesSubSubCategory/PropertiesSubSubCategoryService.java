/*
 * Contract for sub-sub-category create, list, fetch, update and delete. Writes return the entity
 * type and reads return DTOs, all wrapped in ApplicationResponse.
 */
package com.solledex.DynamicWebsite.propertiesSubSubCategory;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface PropertiesSubSubCategoryService {
    ApplicationResponse<PropertiesSubSubCategory> createSubSubCategory(PropertiesSubSubCategoryDto requestdto);

    ApplicationResponse<List<PropertiesSubSubCategoryDto>> findAll();

    ApplicationResponse<PropertiesSubSubCategoryDto> findById(Long id);

    /**
     * The DTO comes first and the id second, the reverse of the controller's parameter order.
     */
    ApplicationResponse<PropertiesSubSubCategory> updateById(PropertiesSubSubCategoryDto requestdto, Long id);

    ApplicationResponse<PropertiesSubSubCategory> deleteById(Long id);
}
