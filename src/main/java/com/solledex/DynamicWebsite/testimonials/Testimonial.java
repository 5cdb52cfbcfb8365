/*
 * JPA entity for one testimonial, keyed by a database-generated id. It holds client and company
 * names, a title, an image reference, a long description, and a button label with a URL.
 */
package com.solledex.DynamicWebsite.testimonials;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Entity
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class Testimonial {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String title;
    private String uploadImage;
    private String url;
    @Lob
    @Column(columnDefinition = "TEXT")
    private String description;
    /**
     * Label paired with url; both are stored separately and either may be null.
     */
    private String textButton;
    private String clientName;
    private String companyName;
}
