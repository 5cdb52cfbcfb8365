/*
 * Contract for testimonial operations: reads return DTOs, while create, update and delete return
 * the entity type, each wrapped in an ApplicationResponse that signals success or error.
 */
package com.solledex.DynamicWebsite.testimonials;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface TestimonialService {

    ApplicationResponse<Testimonial> createTestimonial(TestimonialDto testimonialDto);
    ApplicationResponse<List<TestimonialDto>> findAll();
    ApplicationResponse<TestimonialDto> findById(Long id);
    ApplicationResponse<Testimonial> updateById(TestimonialDto testimonialDto, Long id);
    ApplicationResponse<Testimonial> deleteById(Long id);
}
