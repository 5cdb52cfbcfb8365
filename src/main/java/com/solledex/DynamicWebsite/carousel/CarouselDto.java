/*
 * Request and response shape of a carousel that mirrors the entity's fields but nests item and
 * swiper DTOs instead of mapped entities.
 */
package com.solledex.DynamicWebsite.carousel;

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
public class CarouselDto {
    private Long id;
    private String component;
    private String title;
    private String description;
    private Long count;
    private List<TestimonialItemsDto> testimonialItemsDtos;
    private SwiperDto swiperDto;
}
