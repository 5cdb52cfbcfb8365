/*
 * Wraps ProjectsRepository in the named methods that the service calls. createProjects and
 * updateProjects both delegate to save, which inserts an entity whose id is null and merges one
 * that already has an id, so the same call serves both paths.
 */
package com.solledex.DynamicWebsite.projects;

import java.util.List;
import java.util.Optional;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@AllArgsConstructor
public class ProjectsDao {

    private final ProjectsRepository projectsRepository;

    public Projects createProjects(Projects projects) {
        return projectsRepository.save(projects);
    }

    public Optional<Projects> findById(Long id) {
        return projectsRepository.findById(id);
    }

    public void deleteById(Long id) {
        projectsRepository.deleteById(id);
    }

    public List<Projects> findAll() {
        return projectsRepository.findAll();
    }

    public Projects updateProjects(Projects existingProject) {
        return projectsRepository.save(existingProject);
    }
}
