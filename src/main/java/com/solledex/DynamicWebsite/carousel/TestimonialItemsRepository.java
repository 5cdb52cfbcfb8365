/*
 * Gives Spring Data JPA create, read, update and delete access to TestimonialItems rows keyed by
 * Long ids.
 */
package com.solledex.DynamicWebsite.carousel;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface TestimonialItemsRepository extends JpaRepository<TestimonialItems,Long>{

}
