/*
 * Spring Data JPA repository for main categories keyed by a Long id, supplying the inherited find,
 * save and delete methods the service calls.
 */
package com.solledex.DynamicWebsite.ecomMainCategory;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface EcomMainCategoryRepository extends JpaRepository<EcomMainCategory, Long> {
}
