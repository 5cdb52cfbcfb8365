/*
 * Spring Data repository for Properties; its method names are parsed into queries that list
 * properties, or test whether any exist, for a main, sub or sub-sub category id.
 */
package com.solledex.DynamicWebsite.properties;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface PropertiesRepository extends JpaRepository<Properties,Long> {

    List<Properties> findByPropertiesMainCategoryId(Long mainCategoryId);
    List<Properties> findByPropertiesSubCategoryId(Long subCategoryId);
    List<Properties> findBypropertiesSubSubCategoryId(Long subSubCategoryId);
    boolean existsByPropertiesSubCategoryId(Long subCategoryId);
    boolean existsByPropertiesSubSubCategoryId(Long subSubCategoryId);
    boolean existsByPropertiesMainCategoryId(Long mainCategoryId);
}
