/*
 * Spring Data JPA repository that supplies standard CRUD operations for Banner entities keyed by
 * Long ids.
 */
package com.solledex.DynamicWebsite.bannerPage;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface BannerRepository extends JpaRepository<Banner, Long>{

}
