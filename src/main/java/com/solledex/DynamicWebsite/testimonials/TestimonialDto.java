/*
 * Defines the request and response shape for testimonials. Lombok generates accessors, equals,
 * both constructors and a builder, and the service copies these fields to and from the Testimonial
 * entity.
 */
package com.solledex.DynamicWebsite.testimonials;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class TestimonialDto {

    private Long id;
    private String textButton;
    private String title;
    private String uploadImage;
    private String url;
    private String description;
    private String clientName;
    private String companyName;
}
