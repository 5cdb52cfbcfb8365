/*
 * Creates, reads, updates and deletes carousels, and wraps every step so that any exception comes
 * back as an error ApplicationResponse instead of propagating. Create and update both pass the
 * incoming CarouselDto through updateEntityFromRequest and then save through CarouselRepository,
 * returning the saved Carousel entity. Reads return DTOs built by mapEntityToDto. A Carousel's
 * testimonial items list must not be null before updateEntityFromRequest runs, because that list
 * is cleared and refilled in place.
 */
package com.solledex.DynamicWebsite.carousel;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class CarouselServiceImpl implements CarouselService {
    private final CarouselRepository carouselRepository;

    @Override
    public ApplicationResponse<Carousel> createCarousel(CarouselDto carouselDto) {
        try {
            Carousel carousel = new Carousel();
            // The mapping helper calls clear() on this list, so a new entity needs an empty list
            // here or it would fail with NullPointerException.
            carousel.setTestimonialItems(new ArrayList<>());
            updateEntityFromRequest(carousel, carouselDto);
            return ApplicationResponse.success("Successfully create carousel", carouselRepository.save(carousel));
        } catch (Exception e) {
            // Failures, including one thrown by save, are reported only in the response and never
            // rethrown, so callers must check the response rather than catch.
            return ApplicationResponse.error("An error occurred while create carousel" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<List<CarouselDto>> findAll() {
        try {
            List<Carousel> carousels = carouselRepository.findAll();
            // An empty table counts as an error, not as a success with an empty list.
            if (carousels.isEmpty()) {
                return ApplicationResponse.error("carousel not found");
            }
            // Each entity is turned into a DTO through mapEntityToDto, and toList() yields an
            // unmodifiable list.
            return ApplicationResponse.success("Successfully find all carousel", carousels.stream().map(this::mapEntityToDto).toList());
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all carousel" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<CarouselDto> findById(Long id) {
        try {
            Optional<Carousel> optional = carouselRepository.findById(id);
            if (optional.isPresent()) {
                return ApplicationResponse.success("Successfully find by carousel id", mapEntityToDto(optional.get()));
            }
            return ApplicationResponse.error("carousel not found");
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find by carousel id" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<Carousel> updateById(CarouselDto carouselDto, Long id) {
        try {
            // A missing id returns an error instead of creating a new row.
            Optional<Carousel> optional = carouselRepository.findById(id);
            if (optional.isEmpty()) {
                return ApplicationResponse.error("carousel not found");
            }
            Carousel carousel = optional.get();
            // The loaded entity is edited in place, so it keeps its id and save updates the
            // existing row.
            updateEntityFromRequest(carousel, carouselDto);
            return ApplicationResponse.success("Successfully update by carousel id", carouselRepository.save(carousel));
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update by carousel id" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<Carousel> deleteById(Long id) {
        try {
            // No lookup comes first, and the success response carries null data.
            carouselRepository.deleteById(id);
            return ApplicationResponse.success("Successfully delete by carousel id", null);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete by carousel id" + e.getMessage());
        }
    }

    /* Sets the carousel's fields; its testimonial items are replaced and its swiper settings overwritten */
    private void updateEntityFromRequest(Carousel carousel, CarouselDto carouselDto) {
        carousel.setComponent(carouselDto.getComponent());
        carousel.setTitle(carouselDto.getTitle());
        carousel.setDescription(carouselDto.getDescription());
        carousel.setCount(carouselDto.getCount());
        // The collection the entity already holds is emptied and refilled rather than replaced.
        // For example, an update that sends two item DTOs leaves exactly two items, whatever was
        // stored before.
        carousel.getTestimonialItems().clear();
        if (carouselDto.getTestimonialItemsDtos() != null) {
            for (TestimonialItemsDto itemDto : carouselDto.getTestimonialItemsDtos()) {
                TestimonialItems item = new TestimonialItems();
                // The id is skipped so every copied item is new, and any item ids sent in the
                // request are ignored.
                BeanUtils.copyProperties(itemDto, item, "id");
                // Setting the back reference links each item to this carousel on the child side of
                // the relation.
                item.setCarousel(carousel);
                carousel.getTestimonialItems().add(item);
            }
        }
        // A null swiper DTO leaves the current swiper untouched rather than removing it.
        if (carouselDto.getSwiperDto() != null) {
            // An existing swiper is reused so that it keeps its id, and only a carousel without
            // one gets a new Swiper.
            Swiper swiper = carousel.getSwiper() != null ? carousel.getSwiper() : new Swiper();
            BeanUtils.copyProperties(carouselDto.getSwiperDto(), swiper, "id");
            carousel.setSwiper(swiper);
        }
    }

    private CarouselDto mapEntityToDto(Carousel carousel) {
        // Here every property is copied, id included, unlike the copy in the other direction,
        // which skips the id.
        List<TestimonialItemsDto> itemDtos = carousel.getTestimonialItems().stream().map(item -> {
            TestimonialItemsDto itemDto = new TestimonialItemsDto();
            BeanUtils.copyProperties(item, itemDto);
            return itemDto;
        }).toList();
        // swiperDto stays null when the carousel has no swiper.
        SwiperDto swiperDto = null;
        if (carousel.getSwiper() != null) {
            swiperDto = new SwiperDto();
            BeanUtils.copyProperties(carousel.getSwiper(), swiperDto);
        }
        return CarouselDto.builder()
                .id(carousel.getId())
                .component(carousel.getComponent())
                .title(carousel.getTitle())
                .description(carousel.getDescription())
                .count(carousel.getCount())
                .testimonialItemsDtos(itemDtos)
                .swiperDto(swiperDto)
                .build();
    }
}
