package com.solledex.DynamicWebsite.category;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;
import java.util.Optional;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@AllArgsConstructor
public class CategoryServiceImpl implements CategoryService{

    private final CategoryDao categryDao;

    @Override
    public ApplicationResponse<Category> createCategry(CategoryDto categryDto) {
        try {
            Category categry=mapRequestToEntity(categryDto);
            Category saveCategry=categryDao.createCategry(categry);
            return ApplicationResponse.success("Successfully create categry", saveCategry);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while creat categry"+e.getMessage());
        }
    }

    private Category mapRequestToEntity(CategoryDto categryDto) {
        return Category.builder()
        .categoryname(categryDto.getCategoryname())
        .active(categryDto.getActive())
        .build();
    }

    @Override
    public ApplicationResponse<List<Category>> findall() {
        try {
            List<Category> categries = categryDao.findall();
            if(categries.isEmpty()){
                return ApplicationResponse.error("categry is not found");
            }
            return ApplicationResponse.success("Successfully find all categry", categries);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findall categry"+e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<CategoryDto> findById(Long id) {
        try {
            Optional<Category> optional= categryDao.findById(id);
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
            Optional<Category> optional = categryDao.findById(id);
            Category category = optional.get(); 
            updateRequestFromEntity(category, categoryDto);
            Category saveCategory = categryDao.updateById(category);
            return ApplicationResponse.success("Successfully update by Category", saveCategory);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while  update by Category"+e.getMessage());
        }

    }

    private void updateRequestFromEntity(Category category, CategoryDto categoryDto) {
        category.setCategoryname(categoryDto.getCategoryname());
        category.setActive(categoryDto.getActive());
    }

    @Override
    public ApplicationResponse<Category> deleteById(Long id) {
        try {
            Optional<Category> existCategory = categryDao.findById(id);
            if(existCategory.isEmpty()){
                return ApplicationResponse.error("Category id is not found");
            }
            categryDao.deleteById(id);
            return ApplicationResponse.success("Successfully delete by Category", null);
        } catch (Exception e) {
             return ApplicationResponse.error("An error occurred while  delete by Category"+e.getMessage());
        }
       
    }
}
