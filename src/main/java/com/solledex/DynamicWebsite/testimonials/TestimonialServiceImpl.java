/*
 * Maps between TestimonialDto and the Testimonial entity and delegates storage to TestimonialDao.
 * Each public method does its work inside a try block and reports failure through
 * ApplicationResponse.error, appending the exception message. Create and update both persist
 * through the DAO's save call, and reads convert entities back to DTOs so the id is included.
 */
package com.solledex.DynamicWebsite.testimonials;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@AllArgsConstructor
public class TestimonialServiceImpl implements TestimonialService {

    private final TestimonialDao testimonialDao;

    @Override
    public ApplicationResponse<Testimonial> createTestimonial(TestimonialDto testimonialDto) {
        try {
            Testimonial testimonial = mapRequestToEntity(testimonialDto);
            // Only a null image is replaced with the fixed default address; an empty string is
            // stored as given. The check reads the DTO, but the entity's value was just copied
            // from it, so the two agree.
            if(testimonialDto.getUploadImage() == null){
                testimonial.setUploadImage("https://storage.example/assets/16112024213328714.jpeg");
            }
            Testimonial saveTestimonial = testimonialDao.createTestimonial(testimonial);
            return ApplicationResponse.success("Successfully create banner",saveTestimonial);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while save testimonial"+e.getMessage());
        }
    }

    /**
     * Leaves id out of the builder, so any id the client sends in the body is not carried onto the
     * new entity.
     */
    private Testimonial mapRequestToEntity(TestimonialDto testimonialDto) {

        return Testimonial.builder()
                .title(testimonialDto.getTitle())
                .uploadImage(testimonialDto.getUploadImage())
                .url(testimonialDto.getUrl())
                .description(testimonialDto.getDescription())
                .textButton(testimonialDto.getTextButton())
                .companyName(testimonialDto.getCompanyName())
                .clientName(testimonialDto.getClientName())
                .build();
    }

    @Override
    public ApplicationResponse<List<TestimonialDto>> findAll() {
        try {
            List<Testimonial> testimonials = testimonialDao.findAll();
            // An empty result is reported as an error, so callers must treat 'No testimonials
            // found' as the empty case. For example, zero stored rows yield an error response, not
            // an empty list.
            if (testimonials == null || testimonials.isEmpty()) {
                return ApplicationResponse.error("No testimonials found");
            }
            // Each entity is mapped through mapToEntityDto in the order the repository returned
            // them; for example, three stored rows give a three-element DTO list.
            List<TestimonialDto> testimonialDtoList = testimonials
                    .stream()
                    .map(this::mapToEntityDto)
                    .collect(Collectors.toList());
            return ApplicationResponse.success("Successfully fetched all Testimonial", testimonialDtoList);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while fetching all Testimonial: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<TestimonialDto> findById(Long id) {
        try {
            Optional<Testimonial> optional = testimonialDao.findById(id);
            // A missing id returns an error response with the message 'testimonial is not found'
            // instead of throwing.
            if(optional.isPresent()) {
                TestimonialDto testimonialDto = mapToEntityDto(optional.get());
                return ApplicationResponse.success("successfully find by testimonial id", testimonialDto);
            }
            return ApplicationResponse.error("testimonial is not found");
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while find by testimonial id"+e.getMessage());
        }
    }

    /**
     * Copies the entity into a DTO, including the id, which is the one field that
     * mapRequestToEntity leaves out.
     */
    private TestimonialDto mapToEntityDto(Testimonial testimonial) {
        return TestimonialDto.builder()
                .id(testimonial.getId())
                .title(testimonial.getTitle())
                .uploadImage(testimonial.getUploadImage())
                .url(testimonial.getUrl())
                .description(testimonial.getDescription())
                .textButton(testimonial.getTextButton())
                .companyName(testimonial.getCompanyName())
                .clientName(testimonial.getClientName())
                .build();
    }

    @Override
    public ApplicationResponse<Testimonial> updateById(TestimonialDto testimonialDto, Long id) {
        try {
            Optional<Testimonial> optional = testimonialDao.findById(id);
            // get() throws NoSuchElementException when no row has this id. The catch below turns
            // that into an error response whose message ends with the exception text.
            Testimonial testimonial = optional.get();
            updateEntityFromRequest(testimonial,testimonialDto);
            // The entity keeps the id it was loaded with, so save updates the existing row instead
            // of inserting a new one.
            Testimonial saveTestimonial = testimonialDao.createTestimonial(testimonial);
            return ApplicationResponse.success("Successfully update by Testimonial id",saveTestimonial);
        }catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update by Testimonial id"+e.getMessage());
        }
    }

    /**
     * Overwrites all seven content fields with the DTO's values, nulls included, so a partial body
     * clears whatever it omits. Unlike createTestimonial, no default image is applied here, and
     * the id is never touched.
     */
    private void updateEntityFromRequest(Testimonial testimonial, TestimonialDto testimonialDto) {
        testimonial.setTitle(testimonialDto.getTitle());
        testimonial.setUploadImage(testimonialDto.getUploadImage());
        testimonial.setUrl(testimonialDto.getUrl());
        testimonial.setDescription(testimonialDto.getDescription());
        testimonial.setClientName(testimonialDto.getClientName());
        testimonial.setCompanyName(testimonialDto.getCompanyName());
        testimonial.setTextButton(testimonialDto.getTextButton());
    }

    @Override
    public ApplicationResponse<Testimonial> deleteById(Long id) {
        try {
            // Checking existence first means an unknown id gets a 'not found' error before any
            // delete is attempted.
            if (testimonialDao.findById(id).isEmpty()) {
                return ApplicationResponse.error("testimonial is not found");
            }
            testimonialDao.deleteById(id);
            // Nothing remains to return after deletion, so the success response carries null data.
            return ApplicationResponse.success("Successfully delete by Testimonial id",null);
        }catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete by Testimonial id"+e.getMessage());
        }
    }
}
