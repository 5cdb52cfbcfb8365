/*
 * Contract for main-category operations; every method returns an ApplicationResponse, so callers
 * receive success or error as data rather than exceptions. Reads return DTOs with nested children,
 * while writes return the entity.
 */
package com.solledex.DynamicWebsite.ecomMainCategory;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface EcomMainCategoryService {

    ApplicationResponse<EcomMainCategory> createMainCategory(EcomMainCategoryDto mainCategoryDto);
    ApplicationResponse<List<EcomMainCategoryDto>> findAll();
    ApplicationResponse<EcomMainCategoryDto> findById(Long id);
    ApplicationResponse<EcomMainCategory> updateById(EcomMainCategoryDto mainCategoryDto, Long id);
    ApplicationResponse<EcomMainCategory> deleteById(Long id);

}
