/*
 * Declares create, list, lookup, update and delete operations for sub-categories, each wrapped in
 * ApplicationResponse; writes return the entity, while reads return DTOs holding the parent
 * category's id and name.
 */
package com.solledex.DynamicWebsite.ecomSubCategory;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface EcomSubCategoryService {

    ApplicationResponse<EcomSubCategory> createSubCategory(EcomSubCategoryDto subCategoryDto);

    ApplicationResponse<List<EcomSubCategoryDto>> findAll();

    ApplicationResponse<EcomSubCategoryDto> findById(Long id);

    ApplicationResponse<EcomSubCategory> updateById(EcomSubCategoryDto subCategoryDto, Long id);

    ApplicationResponse<EcomSubCategory> deleteById(Long id);

}
