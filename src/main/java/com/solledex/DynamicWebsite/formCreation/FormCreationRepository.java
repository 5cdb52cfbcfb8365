/*
 * Spring Data JPA repository that inherits the standard CRUD and paging queries for FormCreation
 * entities keyed by Long.
 */
package com.solledex.DynamicWebsite.formCreation;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface FormCreationRepository extends JpaRepository<FormCreation,Long> {

}
