/*
 * Spring Data JPA repository for Placement rows keyed by Long ids, used for lookups and default
 * seeding.
 */
package com.solledex.DynamicWebsite.trackingScripts;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface PlacementRepository extends JpaRepository<Placement,Long> {
}
