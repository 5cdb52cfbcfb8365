/*
 * Spring Data JPA supplies CRUD and paging for PropertiesImage keyed by Long. No custom queries
 * are declared here.
 */
package com.solledex.DynamicWebsite.properties;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface PropertiesImageRepository extends JpaRepository<PropertiesImage,Long> {
}
