/*
 * Spring Data JPA repository for sub-sub-categories. It adds one derived check used to block
 * deleting a sub-category that is still referenced.
 */
package com.solledex.DynamicWebsite.propertiesSubSubCategory;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface PropertiesSubSubCategoryRepository extends JpaRepository<PropertiesSubSubCategory, Long> {
    boolean existsByPropertiesSubCategoryId(Long subCategoryId);
}
