/*
 * Spring Data JPA repository supplying the standard CRUD queries for Projects with Long ids.
 */
package com.solledex.DynamicWebsite.projects;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ProjectsRepository extends JpaRepository<Projects, Long> {

}
