/*
 * Exposes HTTP endpoints under /api/testimonial that create, list, fetch, update and delete
 * testimonials by handing each request straight to TestimonialService. Each handler returns the
 * service's ApplicationResponse unchanged. Any Exception that reaches a handler is turned into an
 * error response carrying the exception message, so the caller gets a response object instead of a
 * raw failure.
 */
package com.solledex.DynamicWebsite.testimonials;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@AllArgsConstructor
@RestController
@RequestMapping("/api/testimonial")
public class TestimonialController {

    /**
     * Injected through the Lombok-generated constructor; it is the controller's only collaborator,
     * so all persistence and mapping happen behind it.
     */
    private final TestimonialService testimonialService;

    /**
     * Reads the testimonial fields from the JSON body and returns the entity exactly as the
     * service saved it.
     */
    @PostMapping("/save")
    public ApplicationResponse<Testimonial> createTestimonial(@RequestBody TestimonialDto testimonialDto,
                                                              @RequestHeader(value = "Authorization", required = false) String token,
                                                              @RequestParam(value = "url", required = false) String url) {
        try {
            // The service already converts exceptions raised inside its own try blocks into error
            // responses; this catch is a second guard for anything that still escapes.
            return testimonialService.createTestimonial(testimonialDto);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while create Testimonial" + e.getMessage());
        }
    }

    /**
     * Returns DTOs rather than entities. An empty table comes back from the service as an error
     * response, not as an empty list.
     */
    @GetMapping("/findall")
    public ApplicationResponse<List<TestimonialDto>> findAll(@RequestHeader(value = "Authorization", required = false) String token,
                                                             @RequestParam(value = "url", required = false) String url) {
        try {
            return testimonialService.findAll();
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all Testimonial" + e.getMessage());
        }
    }

    /**
     * The id query parameter is required, so Spring rejects a request without it before this
     * method runs. An id with no matching row yields a 'not found' error response.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<TestimonialDto> findById(@RequestParam Long id,
                                                        @RequestHeader(value = "Authorization", required = false) String token,
                                                        @RequestParam(value = "url", required = false) String url) {
        try {
            return testimonialService.findById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find by Testimonial id" + e.getMessage());
        }
    }

    /**
     * Every content field of the stored testimonial is replaced with the body's values, so fields
     * left out of the JSON are cleared. The id to update comes from the query parameter, not from
     * the body.
     */
    @PostMapping("/updatebyid")
    public ApplicationResponse<Testimonial> updateById(@RequestParam Long id, @RequestBody TestimonialDto testimonialDto,
                                                       @RequestHeader(value = "Authorization", required = false) String token,
                                                       @RequestParam(value = "url", required = false) String url) {
        try {
            return testimonialService.updateById(testimonialDto, id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update by Testimonial id" + e.getMessage());
        }
    }

    /**
     * Mapped to HTTP DELETE. On success the response data is null; an unknown id gives an error
     * response.
     */
    @DeleteMapping("/deletebyid")
    public ApplicationResponse<Testimonial> deleteById(@RequestParam Long id,
                                                       @RequestHeader(value = "Authorization", required = false) String token,
                                                       @RequestParam(value = "url", required = false) String url) {
        try {
            return testimonialService.deleteById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete by Testimonial id" + e.getMessage());
        }
    }
}
