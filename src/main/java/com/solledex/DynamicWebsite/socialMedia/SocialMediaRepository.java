/*
 * Spring Data JPA repository for SocialMedia entities keyed by Long, inheriting its CRUD
 * operations.
 */
package com.solledex.DynamicWebsite.socialMedia;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface SocialMediaRepository extends JpaRepository<SocialMedia, Long> {
}
