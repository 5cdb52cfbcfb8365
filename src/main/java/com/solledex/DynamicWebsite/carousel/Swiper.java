/*
 * JPA entity holding carousel slider settings: slides visible at once, spacing, delay and speed as
 * integers, plus boolean switches for looping, autoplay, navigation and pagination.
 */
package com.solledex.DynamicWebsite.carousel;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Entity
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class Swiper {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Integer slidesPerView;
    private Integer spaceBetween;
    private Integer delay;
    private Integer speed;
    private Boolean loopSlides;
    private Boolean autoplay;
    private Boolean navigation;
    private Boolean pagination;
}
