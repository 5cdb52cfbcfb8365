/*
 * Contract for sub-subcategory CRUD: writes return the entity, reads return flat DTOs, and each
 * result is wrapped in ApplicationResponse so failures come back as values.
 */
package com.solledex.DynamicWebsite.productSubsubCategory;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface SubSubCategoryService {
    ApplicationResponse<SubSubCategory> createSubSubCategory(SubSubCategoryDto subSubCategoryDto);


    ApplicationResponse<List<SubSubCategoryDto>> findAll();

    ApplicationResponse<SubSubCategoryDto> findById(Long id);

    ApplicationResponse<SubSubCategory> updateById(SubSubCategoryDto subSubCategoryDto, Long id);

    ApplicationResponse<SubSubCategory> deleteById(Long id);
}
