/*
 * Contract for subcategory operations: every method returns an ApplicationResponse, reads yield
 * DTOs while create, update and delete yield the entity type, and update takes the DTO before the
 * id.
 */
package com.solledex.DynamicWebsite.propertiesSubCategory;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface PropertiesSubCategoryService {

    ApplicationResponse<PropertiesSubCategory> createSubCategory(PropertiesSubCategoryDto subCategoryDto);

    ApplicationResponse<List<PropertiesSubCategoryDto>> findAll();

    ApplicationResponse<PropertiesSubCategoryDto> findById(Long id);

    ApplicationResponse<PropertiesSubCategory> updateById(PropertiesSubCategoryDto subCategoryDto, Long id);

    ApplicationResponse<PropertiesSubCategory> deleteById(Long id);

}
