/*
 * Gives Spring Data JPA access to sub-categories by Long id, plus an existence check derived from
 * the parent main category's id.
 */
package com.solledex.DynamicWebsite.ecomSubCategory;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface EcomSubCategoryRepository extends JpaRepository<EcomSubCategory, Long> {
    boolean existsByEcomMainCategoryId(Long id);
}
