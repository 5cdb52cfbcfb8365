/*
 * Exposes carousel create, read, update and delete over HTTP under /api/carousel. Each handler
 * passes its input straight to CarouselService and returns the service's ApplicationResponse as it
 * is. Every call is wrapped in a try block, so any exception comes back to the client as an error
 * response rather than reaching Spring. That response's text is a fixed prefix with the exception
 * message appended directly after it.
 */
package com.solledex.DynamicWebsite.carousel;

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

@RestController
@RequestMapping("/api/carousel")
@AllArgsConstructor
public class CarouselController {
    /**
     * Injected through the constructor that Lombok generates for the final field.
     */
    private final CarouselService carouselService;
    /**
     * Takes the new carousel as a JSON body and returns the entity type, not a DTO, as the service
     * produces it.
     */
    @PostMapping("/save")
    public ApplicationResponse<Carousel> createCarousel(@RequestBody CarouselDto carouselDto,
                                                       @RequestHeader(value = "Authorization", required = false) String token,
                                                       @RequestParam(value = "url", required = false) String url){
        try{
            return carouselService.createCarousel(carouselDto);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while create Carousel" + e.getMessage());
        }
    }


    /**
     * Returns every carousel in DTO form, with the list built entirely by the service.
     */
    @GetMapping("/findall")
    public ApplicationResponse<List<CarouselDto>> findAll(@RequestHeader(value = "Authorization", required = false) String token,
                                                     @RequestParam(value = "url", required = false) String url){
        try{
            return carouselService.findAll();
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findAll" + e.getMessage());
        }
    }

    /**
     * The id query parameter is required, so Spring rejects a request without it before this
     * method runs.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<CarouselDto> findById(@RequestParam Long id,
                                                     @RequestHeader(value = "Authorization", required = false) String token,
                                                     @RequestParam(value = "url", required = false) String url){
        try{
            return carouselService.findById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findById" + e.getMessage());
        }
    }

    /**
     * Updates over POST, with the new values in the body and the target carried as a separate
     * required id query parameter.
     */
    @PostMapping("/updatebyid")
    public ApplicationResponse<Carousel> updateById(@RequestBody CarouselDto carouselDto, @RequestParam Long id, @RequestHeader(value = "Authorization", required = false) String token,
                                                    @RequestParam(value = "url", required = false) String url){
        try{
            return carouselService.updateById(carouselDto,id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while updateById" + e.getMessage());
        }
    }

    /**
     * Deletes by the required id query parameter, and any exception the service throws becomes an
     * error response.
     */
    @DeleteMapping("/deletebyid")
    public ApplicationResponse<Carousel> deleteById(@RequestParam Long id,
                                                    @RequestHeader(value = "Authorization", required = false) String token,
                                                    @RequestParam(value = "url", required = false) String url){
        try{
            return carouselService.deleteById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while deleteById" + e.getMessage());
        }
    }
}
