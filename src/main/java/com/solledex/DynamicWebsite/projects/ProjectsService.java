/*
 * Contract for the project operations the controller calls; each method reports its outcome,
 * including not-found cases and failures, inside an ApplicationResponse instead of throwing.
 */
package com.solledex.DynamicWebsite.projects;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface ProjectsService {

    ApplicationResponse<Projects> createProjects(ProjectsDto projectsDto);

    ApplicationResponse<List<ProjectsDto>> findAll();

    ApplicationResponse<ProjectsDto> findById(Long id);

    ApplicationResponse<Projects> deleteById(Long id);

    ApplicationResponse<Projects> updateProjects(ProjectsDto projectsDto,Long id);
}
