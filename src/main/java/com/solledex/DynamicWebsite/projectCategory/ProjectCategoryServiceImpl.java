/*
 * Implements the category operations over ProjectCategoryDao, mapping DTOs to entities on create
 * and entities to DTOs on single reads. Each public method catches any exception and returns an
 * error ApplicationResponse with the exception message appended to a fixed text. Update and delete
 * first load the category through the DAO, then write or remove it, so both need an existing id.
 */
package com.solledex.DynamicWebsite.projectCategory;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class ProjectCategoryServiceImpl implements ProjectCategoryService{

    /**
     * Injected through the Lombok-generated constructor because the field is final.
     */
    private final ProjectCategoryDao projectCategoryDao;

    @Override
    public ApplicationResponse<ProjectCategory> createProjectCategory(ProjectCategoryDto projectCategoryDto) {
        try {
            // mapRequestToEntity does not copy the DTO id, so a create never takes its id from the
            // request.
            ProjectCategory projectCategory = mapRequestToEntity(projectCategoryDto);
            ProjectCategory saveProjectCategory = projectCategoryDao.createProjectCategory(projectCategory);
            return ApplicationResponse.success("Successfully createProjectCategory",saveProjectCategory);
        } catch (Exception e) {
            // No separator is inserted, so the exception message runs straight on from the fixed
            // text.
            return ApplicationResponse.error("An error occurred while saveProjectCategory"+e.getMessage());
        }
    }
    /**
     * Copies every DTO field except id; a null active stays null here, unlike mapEntityToDto,
     * which defaults it.
     */
    private ProjectCategory mapRequestToEntity(ProjectCategoryDto projectCategoryDto) {
        return ProjectCategory.builder()
                .addCategory(projectCategoryDto.getAddCategory())
                .description(projectCategoryDto.getDescription())
                .hoverclass(projectCategoryDto.getHoverclass())
                .active(projectCategoryDto.getActive())
                .categoryimage(projectCategoryDto.getCategoryimage())
                .build();
    }


    @Override
    public ApplicationResponse<List<ProjectCategory>> findAll() {
        try {
            List<ProjectCategory> projectCategories = projectCategoryDao.findAll();
            // An empty table is reported as an error response rather than as a success carrying an
            // empty list.
            if (projectCategories.isEmpty()){
                return ApplicationResponse.error("ProjectCategory not found");
            }
            return ApplicationResponse.success("Successfully find all ProjectCategory",projectCategories);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findAll"+e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<ProjectCategoryDto> findById(Long id) {
        try {
            Optional<ProjectCategory> optional = projectCategoryDao.findById(id);
            // A missing id produces an error response rather than an exception.
            if( optional.isPresent()) {
                ProjectCategoryDto projectCategoryDto = mapEntityToDto(optional.get());
                return ApplicationResponse.success("Successfully find by ProjectCategory id", projectCategoryDto);
            }
            return ApplicationResponse.error("ProjectCategory is not found");
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findById ProjectCategory"+e.getMessage());
        }

    }
    /**
     * Includes id, and reports a null active as true; for example, a row stored with active null
     * comes back with active true.
     */
    private ProjectCategoryDto mapEntityToDto(ProjectCategory projectCategory) {
        return ProjectCategoryDto.builder()
                .id(projectCategory.getId())
                .addCategory(projectCategory.getAddCategory())
                .description(projectCategory.getDescription())
                .hoverclass(projectCategory.getHoverclass())
                .active(projectCategory.getActive() != null ? projectCategory.getActive() : true)
                .categoryimage(projectCategory.getCategoryimage())
                .build();
    }



    @Override
    public ApplicationResponse<ProjectCategory> updateById(Long id, ProjectCategoryDto projectCategoryDto) {
        try {
            Optional<ProjectCategory> optional = projectCategoryDao.findById(id);
            // get() throws NoSuchElementException when the id is absent, and the catch below turns
            // that into the error response.
            ProjectCategory projectCategory = optional.get();
            // Mutates the loaded entity in place before handing it to the DAO for saving.
            updateRequestFromEntity(projectCategory, projectCategoryDto);
            ProjectCategory saveProjectCategory = projectCategoryDao.updateById(projectCategory);
            return ApplicationResponse.success("Successfully update by ProjectCategory",saveProjectCategory);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while  update by ProjectCategory" + e.getMessage());
        }
    }

    /**
     * Overwrites all five editable fields with the DTO values, nulls included, so a DTO that omits
     * a field clears it; id is left untouched.
     */
    private void updateRequestFromEntity(ProjectCategory projectCategory, ProjectCategoryDto projectCategoryDto) {
        projectCategory.setAddCategory(projectCategoryDto.getAddCategory());
        projectCategory.setCategoryimage(projectCategoryDto.getCategoryimage());
        projectCategory.setDescription(projectCategoryDto.getDescription());
        projectCategory.setHoverclass(projectCategoryDto.getHoverclass());
        projectCategory.setActive(projectCategoryDto.getActive());


    }

    @Override
    public ApplicationResponse<ProjectCategory> deleteById(Long id) {
        try {
            // Checked first so a missing id returns a specific not-found error before any delete
            // is attempted.
            Optional<ProjectCategory> existProjectCategory = projectCategoryDao.findById(id);
            if(existProjectCategory.isEmpty()){
                return ApplicationResponse.error("ProjectCategory id is not found");
            }
            projectCategoryDao.deleteById(id);
            // The payload is null because the deleted row has nothing left to return.
            return ApplicationResponse.success("Successfully delete by ProjectCategory",null);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while  delete by ProjectCategory" + e.getMessage());
        }
    }
}
