/*
 * Category operations, each wrapping its outcome in an ApplicationResponse that carries either a
 * success message with data or an error message.
 */
package com.solledex.DynamicWebsite.category;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface CategoryService {
    ApplicationResponse<Category> createCategory(CategoryDto categoryDto);
    ApplicationResponse<List<Category>> findall();
    ApplicationResponse<CategoryDto> findById(Long id);
    ApplicationResponse<Category> updateById(Long id, CategoryDto categoryDto);
    ApplicationResponse<Category> deleteById(Long id);
}
