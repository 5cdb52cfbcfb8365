/*
 * Spring Data JPA repository for EcomSubSubCategory rows keyed by Long, supplying the service's
 * save, find and delete calls.
 */
package com.solledex.DynamicWebsite.ecomSubSubCategory;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface EcomSubSubCategoryRepository extends JpaRepository<EcomSubSubCategory, Long> {
}
