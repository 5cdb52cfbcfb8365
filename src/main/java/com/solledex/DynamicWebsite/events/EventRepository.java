/*
 * Spring Data JPA repository providing CRUD operations for Event entities keyed by Long ids.
 */
package com.solledex.DynamicWebsite.events;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface EventRepository extends JpaRepository<Event,Long> {
}
