/*
 * JPA entity holding one carousel section: a component, title, long description and count, plus a
 * list of testimonial items and one swiper that are saved and deleted along with it.
 */
package com.solledex.DynamicWebsite.carousel;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.Lob;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OneToOne;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Getter@Setter
@Builder
@Entity
public class Carousel {
    @Id
    @GeneratedValue(strategy= GenerationType.IDENTITY)
    private Long id;
    private String component;
    private String title;
    @Lob
    private String description;
    private Long count;
    /**
     * The carousel field of TestimonialItems owns this relation, and items removed from this list
     * are deleted when the carousel is saved.
     */
    @OneToMany(mappedBy = "carousel", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<TestimonialItems> testimonialItems = new ArrayList<>();
    /**
     * The swiper_id foreign key lives in this entity's table, and every persistence operation
     * cascades to the swiper.
     */
    @OneToOne(cascade = CascadeType.ALL)
    @JoinColumn(name = "swiper_id")
    private Swiper swiper;
}
