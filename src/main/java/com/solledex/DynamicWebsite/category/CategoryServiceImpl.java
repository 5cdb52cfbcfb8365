/*
 * Implements category operations by mapping between CategoryDto and the Category entity around
 * calls to CategoryDao. Each public method catches every exception and returns
 * ApplicationResponse.error, so callers get a response rather than a throw. Lookups go through
 * findById first: update and delete load the row before acting, and reads convert entities back to
 * DTOs.
 */
package com.solledex.DynamicWebsite.category;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;
import java.util.Optional;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@AllArgsConstructor
public class CategoryServiceImpl implements CategoryService{

    private final CategoryDao categoryDao;

    @Override
    public ApplicationResponse<Category> createCategory(CategoryDto categoryDto) {
        try {
            // Only the name and the active flag are copied, so the DTO's id is ignored and the
            // save always inserts a new row.
            Category category=mapRequestToEntity(categoryDto);
            Category saveCategory=categoryDao.createCategory(category);
            return ApplicationResponse.success("Successfully create categry", saveCategory);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while creat categry"+e.getMessage());
        }
    }

    private Category mapRequestToEntity(CategoryDto categoryDto) {
        return Category.builder()
        .categoryname(categoryDto.getCategoryname())
        .active(categoryDto.getActive())
        .build();
    }

    @Override
    public ApplicationResponse<List<Category>> findall() {
        try {
            List<Category> categories = categoryDao.findall();
            // An empty result is reported as an error, so a client cannot tell an empty table from
            // a failed query by the status alone.
            if(categories.isEmpty()){
                return ApplicationResponse.error("categry is not found");
            }
            return ApplicationResponse.success("Successfully find all categry", categories);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findall categry"+e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<CategoryDto> findById(Long id) {
        try {
            // An absent row gives the "Category is not found" error, separate from the error
            // produced by an exception.
            Optional<Category> optional= categoryDao.findById(id);
            if(optional.isPresent()){
                CategoryDto categoryDto= mapEntityToDto(optional.get());
                return ApplicationResponse.success("Successfully find by category id", categoryDto);
            }
            return ApplicationResponse.error("Category is not found");
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findById categry"+e.getMessage());
        }
 
    }

    private CategoryDto mapEntityToDto(Category category) {
        return CategoryDto.builder().id(category.getId())
        .categoryname(category.getCategoryname())
        .active(category.getActive())
        .build();
    }

    @Override
    public ApplicationResponse<Category> updateById(Long id, CategoryDto categoryDto) {
         try {
            Optional<Category> optional = categoryDao.findById(id);
            // With no row for the id, get() throws NoSuchElementException, which the catch below
            // turns into an error response whose text includes that exception's message.
            Category category = optional.get(); 
            updateRequestFromEntity(category, categoryDto);
            Category saveCategory = categoryDao.updateById(category);
            return ApplicationResponse.success("Successfully update by Category", saveCategory);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while  update by Category"+e.getMessage());
        }

    }

    /**
     * Both fields are overwritten unconditionally. For example, a body of {"categoryname":"Shoes"}
     * with no active value sets active to null on the stored row.
     */
    private void updateRequestFromEntity(Category category, CategoryDto categoryDto) {
        category.setCategoryname(categoryDto.getCategoryname());
        category.setActive(categoryDto.getActive());
    }

    @Override
    public ApplicationResponse<Category> deleteById(Long id) {
        try {
            Optional<Category> existCategory = categoryDao.findById(id);
            // Checking existence first gives an unknown id a clear error message.
            if(existCategory.isEmpty()){
                return ApplicationResponse.error("Category id is not found");
            }
            categoryDao.deleteById(id);
            return ApplicationResponse.success("Successfully delete by Category", null);
        } catch (Exception e) {
             return ApplicationResponse.error("An error occurred while  delete by Category"+e.getMessage());
        }
       
    }
}
