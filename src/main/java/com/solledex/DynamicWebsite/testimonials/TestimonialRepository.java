/*
 * Spring Data JPA supplies the CRUD implementation for Testimonial entities keyed by Long.
 */
package com.solledex.DynamicWebsite.testimonials;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface TestimonialRepository extends JpaRepository<Testimonial,Long> {
}
