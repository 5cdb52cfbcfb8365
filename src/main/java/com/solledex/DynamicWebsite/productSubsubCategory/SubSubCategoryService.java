package com.solledex.DynamicWebsite.productSubsubCategory;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface SubSubCategoryService {
    ApplicationResponse<SubSubCategory> createSubCategory(SubSubCategoryDto subCategoryDto);


    ApplicationResponse<List<SubSubCategoryDto>> findAll();

    ApplicationResponse<SubSubCategoryDto> findById(Long id);

    ApplicationResponse<SubSubCategory> updateById(SubSubCategoryDto subCategoryDto, Long id);

    ApplicationResponse<SubSubCategory> deleteById(Long id);
}
