/*
 * Spring Data JPA repository giving MediaImage CRUD keyed by a Long id.
 */
package com.solledex.DynamicWebsite.mediaImage;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface MediaImageRepository extends JpaRepository<MediaImage, Long> {

}
