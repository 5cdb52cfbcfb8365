/*
 * Contract the controller calls for sub-sub-category CRUD: every result comes wrapped in
 * ApplicationResponse, with create and update returning the saved entity and the two reads
 * returning DTOs.
 */
package com.solledex.DynamicWebsite.ecomSubSubCategory;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface EcomSubSubCategoryService {
    ApplicationResponse<EcomSubSubCategory> createSubSubCategory(EcomSubSubCategoryDto subSubCategoryDto);

    ApplicationResponse<List<EcomSubSubCategoryDto>> findAll();

    ApplicationResponse<EcomSubSubCategoryDto> findById(Long id);

    /**
     * The DTO supplies the new values, and the id argument picks the row.
     */
    ApplicationResponse<EcomSubSubCategory> updateById(EcomSubSubCategoryDto subSubCategoryDto, Long id);

    ApplicationResponse<EcomSubSubCategory> deleteById(Long id);
}
