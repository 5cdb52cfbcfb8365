/*
 * Spring Data repository offering inherited CRUD queries for ProjectCategory entities keyed by
 * Long ids.
 */
package com.solledex.DynamicWebsite.projectCategory;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ProjectCategoryRepository extends JpaRepository<ProjectCategory, Long> {
}
