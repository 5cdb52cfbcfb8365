/*
 * Maps expandable-group CRUD under /api/expandable onto ExpandableService, with each handler
 * returning the service's ApplicationResponse as is. Reads return ExpandableDto objects, while
 * create, update and delete are typed with the Expandable entity. Any exception escaping the
 * service is caught here and reported as an error response carrying a fixed prefix plus the
 * exception message, so it never reaches GlobalExceptionHandler.
 */
package com.solledex.DynamicWebsite.expandable;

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
@RequestMapping("/api/expandable")
@AllArgsConstructor
public class ExpandableController {
    /**
     * Supplied by Spring through the Lombok-generated constructor; the controller holds no other
     * state.
     */
    private final ExpandableService expandableService;

    /**
     * The JSON body binds to ExpandableDto, a name plus nested FAQ entries, and is passed to the
     * service unchanged.
     */
    @PostMapping("/save")
    public ApplicationResponse<Expandable> createExpandable(@RequestBody ExpandableDto expandableDto,
                                                            @RequestHeader(value = "Authorization", required = false)String token,
                                                            @RequestParam(value = "url",required = false)String uri){
        try {
            return expandableService.createExpandable(expandableDto);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while createExpandable"+e.getMessage());
        }
    }

    /**
     * Typed with ExpandableDto rather than the entity, matching the service's findAll.
     */
    @GetMapping("/findall")
    public ApplicationResponse<List<ExpandableDto>> findAll(@RequestHeader(value = "Authorization",required = false)String token,
                                                            @RequestParam(value = "url",required = false)String uri){
        try {
            return expandableService.findAll();
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findAll Expandable"+e.getMessage());
        }
    }

    /**
     * The id query parameter is required. A request without it fails binding before this method
     * runs, and Spring's missing-parameter exception is answered by GlobalExceptionHandler's
     * catch-all with a 400.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<ExpandableDto> findById(@RequestParam Long id,
                                                       @RequestHeader(value = "Authorization", required = false)String token,
                                                       @RequestParam(value = "url", required = false)String uri){
        try {
            return expandableService.findById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findById Expandable"+e.getMessage());
        }
    }

    /**
     * Uses POST for updates. The body comes first in this signature, but the service receives
     * (dto, id).
     */
    @PostMapping("/updatebyid")
    public ApplicationResponse<Expandable> updateById(@RequestBody ExpandableDto expandableDto,@RequestParam Long id,
                                                      @RequestHeader(value = "Authorization", required = false)String token,
                                                      @RequestParam(value = "url", required = false)String uri){
        try {
            return expandableService.updateById(expandableDto,id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while updateById Expandable"+e.getMessage());
        }
    }

    /**
     * Returns whatever the service reports. The error prefix here is used only if the service
     * itself throws.
     */
    @DeleteMapping("/deletebyid")
    public ApplicationResponse<Expandable> deleteById(@RequestParam Long id,
                                                      @RequestHeader(value = "Authorization", required = false)String token,
                                                      @RequestParam(value = "url", required = false)String uri){
        try {
            return expandableService.deleteById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while deleteById Expandable"+e.getMessage());
        }
    }
}
