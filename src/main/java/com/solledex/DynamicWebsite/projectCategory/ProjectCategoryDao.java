/*
 * Thin data-access layer that forwards each call to ProjectCategoryRepository.
 */
package com.solledex.DynamicWebsite.projectCategory;

import java.util.List;
import java.util.Optional;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@AllArgsConstructor
public class ProjectCategoryDao {
   
    private final ProjectCategoryRepository projectCategoryRepository;


    public ProjectCategory createProjectCategory(ProjectCategory projectCategory) {
        return projectCategoryRepository.save(projectCategory);
    }

    public List<ProjectCategory> findAll() {
        return projectCategoryRepository.findAll();
    }

    public Optional<ProjectCategory> findById(Long categoryid) {
        return projectCategoryRepository.findById(categoryid);
    }

    public void deleteById(Long id) {
        projectCategoryRepository.deleteById(id);
    }

    /**
     * Uses the same save call as createProjectCategory; Spring Data updates the existing row only
     * when the entity carries its id, so callers must pass it with the id set.
     */
    public ProjectCategory updateById(ProjectCategory projectCategory) {
        return projectCategoryRepository.save(projectCategory);
    }
}
