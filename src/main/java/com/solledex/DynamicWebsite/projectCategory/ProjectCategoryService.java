/*
 * Declares the category operations, each wrapping its outcome in an ApplicationResponse; lookup by
 * id returns the DTO, while create, list, update and delete are typed with the entity.
 */
package com.solledex.DynamicWebsite.projectCategory;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface ProjectCategoryService {

    ApplicationResponse<ProjectCategory> createProjectCategory(ProjectCategoryDto projectCategoryDto);

    ApplicationResponse<List<ProjectCategory>> findAll();

    ApplicationResponse<ProjectCategoryDto> findById(Long id);

    ApplicationResponse<ProjectCategory>  updateById(Long id, ProjectCategoryDto projectCategoryDto);

    ApplicationResponse<ProjectCategory> deleteById(Long id);
}
