/*
 * Operations the controller calls on carousels, each wrapped in ApplicationResponse, with reads
 * returning DTOs and create, update and delete returning the entity.
 */
package com.solledex.DynamicWebsite.carousel;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface CarouselService {
    ApplicationResponse<Carousel> createCarousel(CarouselDto carouselDto);
    ApplicationResponse<List<CarouselDto>> findAll();
    ApplicationResponse<CarouselDto> findById(Long id);
    ApplicationResponse<Carousel> updateById(CarouselDto carouselDto, Long id);
    ApplicationResponse<Carousel> deleteById(Long id);
}
