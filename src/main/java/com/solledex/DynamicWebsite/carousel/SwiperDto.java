/*
 * Field-for-field transfer copy of Swiper, id included, with Lombok accessors, a builder and both
 * constructors.
 */
package com.solledex.DynamicWebsite.carousel;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SwiperDto {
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
