/*
 * Spring Data JPA repository for subcategories keyed by Long; existsByMainCategoryId is derived
 * from its name and reports whether any subcategory references the given main category.
 */
package com.solledex.DynamicWebsite.propertiesSubCategory;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface PropertiesSubCategoryRepository extends JpaRepository<PropertiesSubCategory, Long> {
    boolean existsByMainCategoryId(Long mainCategoryId);
}
