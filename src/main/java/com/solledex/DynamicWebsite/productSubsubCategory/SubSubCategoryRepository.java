/*
 * JPA repository for sub-subcategories keyed by Long ids.
 */
package com.solledex.DynamicWebsite.productSubsubCategory;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface SubSubCategoryRepository extends JpaRepository<SubSubCategory,Long> {
    /**
     * Derived exists query; SubCategoryServiceImpl.deleteById calls it to refuse deleting a
     * subcategory that still has children.
     */
    boolean existsBySubCategoryId(Long subCategoryId);

}
