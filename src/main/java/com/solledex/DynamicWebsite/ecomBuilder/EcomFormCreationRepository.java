/*
 * Spring Data JPA repository that provides standard persistence operations for EcomFormCreation
 * entities keyed by a Long id.
 */
package com.solledex.DynamicWebsite.ecomBuilder;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface EcomFormCreationRepository extends JpaRepository<EcomFormCreation, Long> {
}
