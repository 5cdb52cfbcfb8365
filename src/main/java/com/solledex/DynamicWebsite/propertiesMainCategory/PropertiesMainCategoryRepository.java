/*
 * Spring Data JPA repository for main categories, with the standard CRUD methods plus a lookup by
 * a list of ids.
 */
package com.solledex.DynamicWebsite.propertiesMainCategory;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface PropertiesMainCategoryRepository extends JpaRepository<PropertiesMainCategory, Long> {
    /**
     * Spring Data derives an id IN (...) query from this method name.
     */
    List<PropertiesMainCategory> findByIdIn(List<Long> ids);
}
