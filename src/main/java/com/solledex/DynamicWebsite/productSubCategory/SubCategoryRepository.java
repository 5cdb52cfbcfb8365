/*
 * Spring Data JPA repository for SubCategory, keyed by Long.
 */
package com.solledex.DynamicWebsite.productSubCategory;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface SubCategoryRepository extends JpaRepository<SubCategory, Long> {
    /**
     * The query comes from the method name and is used to refuse deleting a main category that
     * sub-categories still reference.
     */
    boolean existsByMainCategoryId(Long mainCategoryId);
}
