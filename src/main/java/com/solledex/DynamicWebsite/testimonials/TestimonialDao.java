/*
 * Forwards each call unchanged to the Spring Data TestimonialRepository, giving the service a
 * single persistence entry point.
 */
package com.solledex.DynamicWebsite.testimonials;

import java.util.List;
import java.util.Optional;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@AllArgsConstructor
public class TestimonialDao {

    private final TestimonialRepository testimonialRepository;

    /**
     * Serves both inserts and updates: JPA save inserts an entity with no id and merges one that
     * already has an id.
     */
    public Testimonial createTestimonial(Testimonial testimonial){
        return testimonialRepository.save(testimonial);
    }

    public Optional<Testimonial> findById(Long id){
        return testimonialRepository.findById(id);
    }

    public List<Testimonial> findAll(){
        return testimonialRepository.findAll();
    }

    public void deleteById(Long id){
        testimonialRepository.deleteById(id);
    }
}
