/*
 * JPA entity for one testimonial with title, long description, client and company names, image
 * string, link URL and button text, linked to a Carousel through carousel_id.
 */
package com.solledex.DynamicWebsite.carousel;

import com.fasterxml.jackson.annotation.JsonIgnore;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.Lob;
import jakarta.persistence.ManyToOne;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Entity
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TestimonialItems {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String title;
    @Lob
    @Column(columnDefinition = "TEXT")
    private String description;
    private String clientName;
    private String companyName;
    private String uploadImage;
    private String url;
    private String textButton;
    /**
     * This owning side stores carousel_id and is left out of JSON, toString, equals and hashCode,
     * so those calls do not follow the link back into the carousel.
     */
    @ManyToOne
    @JoinColumn(name = "carousel_id")
    @JsonIgnore
    @ToString.Exclude
    @EqualsAndHashCode.Exclude
    private Carousel carousel;
}
