/*
 * Spring Data JPA repository giving CRUD operations for Expandable entities keyed by Long ids.
 */
package com.solledex.DynamicWebsite.expandable;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ExpandableRepository extends JpaRepository<Expandable,Long> {
}
