/*
 * Defines the sub-category operations the controller calls; each returns an ApplicationResponse,
 * with create, update and delete returning the entity and reads returning DTOs.
 */
package com.solledex.DynamicWebsite.productSubCategory;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface SubCategoryService {
    ApplicationResponse<SubCategory> createSubCategory(SubCategoryDto subCategoryDto);
    ApplicationResponse<List<SubCategoryDto>> findAll();
    ApplicationResponse<SubCategoryDto> findById(Long id);
    ApplicationResponse<SubCategory> updateById(SubCategoryDto subCategoryDto,Long id);
    ApplicationResponse<SubCategory> deleteById(Long id);

}
