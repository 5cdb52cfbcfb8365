/*
 * Contract the controller calls for main-category operations. Each method wraps its result in
 * ApplicationResponse; reads return DTOs, and writes return the MainCategory entity.
 */
package com.solledex.DynamicWebsite.productMainCategory;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface MainCategoryService {
    ApplicationResponse<MainCategory> createMainCategory(MainCategoryDto mainCategoryDto);
    ApplicationResponse<List<MainCategoryDto>> findAll();
    ApplicationResponse<MainCategoryDto> findById(Long id);
    ApplicationResponse<MainCategory> updateById(MainCategoryDto mainCategoryDto, Long id);
    ApplicationResponse<MainCategory> deleteById(Long id);
}
