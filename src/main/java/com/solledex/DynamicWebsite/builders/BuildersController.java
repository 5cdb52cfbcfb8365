/*
 * Exposes builder records over HTTP under /api/builder, with one endpoint per lookup, save, update
 * and delete operation of BuildersService. Each handler passes its request body or id straight to
 * the service and returns the service's ApplicationResponse unchanged. Any Exception thrown during
 * the call is caught in the handler and turned into ApplicationResponse.error, with a fixed prefix
 * followed by the exception message. The client therefore gets an ApplicationResponse body instead
 * of Spring's default error handling.
 */
package com.solledex.DynamicWebsite.builders;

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
@AllArgsConstructor
@RequestMapping("/api/builder")
public class BuildersController {

    private final BuildersService buildersService;

    /**
     * POST /api/builder/save reads a JSON array, so the whole batch reaches the service in one
     * call; the response carries Builders entities rather than DTOs.
     */
    @PostMapping(value = "/save")
    public ApplicationResponse<List<Builders>> createBuilder(@RequestBody List<BuildersDto> buildersDto,
                                                             @RequestHeader(value = "Authorization", required = false) String token,
                                                             @RequestParam(value = "url", required = false) String url){
        // Only Exception and its subclasses are caught here, so an Error still escapes to Spring;
        // the same pattern repeats in every handler below.
        try {
            return buildersService.createBuilder(buildersDto);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while createBuilder" + e.getMessage());
        }
    }
    @GetMapping(value = "/findall")
    public ApplicationResponse<List<BuildersDto>> findAll(@RequestHeader(value = "Authorization", required = false) String token,
                                                          @RequestParam(value = "url", required = false) String url){
        try {
            return buildersService.findAll();
        }catch (Exception e ){
            return ApplicationResponse.error("An error occurred while findAll Builder" + e.getMessage());
        }
    }
    /**
     * The id parameter is required by default, so Spring rejects a request without it before this
     * method runs and the service is never called with a missing id.
     */
    @GetMapping(value = "/findbyid")
    public ApplicationResponse<BuildersDto> findById(@RequestParam Long id,
                                                     @RequestHeader(value = "Authorization", required = false) String token,
                                                     @RequestParam(value = "url", required = false) String url){
        try {
            return buildersService.findById(id);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while findBy Builder id" + e.getMessage());
        }
    }
    /**
     * Returns a list because the by-product lookup can match several builders, or none.
     */
    @GetMapping(value = "/findbyproductid")
    public ApplicationResponse<List<BuildersDto>> findByProductId(@RequestParam Long id,
                                                                  @RequestHeader(value = "Authorization", required = false) String token,
                                                                  @RequestParam(value = "url", required = false) String url){
        try {
            return buildersService.findByProductId(id);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while findBy Builder id" + e.getMessage());
        }
    }
    /**
     * The target row comes from the id query parameter, which is passed to the service separately
     * from any id field inside the JSON body.
     */
    @PostMapping(value = "/updatebyid")
    public ApplicationResponse<Builders> updateById(@RequestBody BuildersDto buildersDto, @RequestParam Long id,
                                                    @RequestHeader(value = "Authorization", required = false) String token,
                                                    @RequestParam(value = "url", required = false) String url){
        try {
            return buildersService.updateById(buildersDto,id);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while updateBy Builder id" + e.getMessage());
        }
    }
    /**
     * Served on HTTP DELETE; the response is typed as a single Builders, and the service decides
     * what that payload contains.
     */
    @DeleteMapping(value = "/deletebyid")
    public ApplicationResponse<Builders> deleteByid(@RequestParam Long id,
                                                    @RequestHeader(value = "Authorization", required = false) String token,
                                                    @RequestParam(value = "url", required = false) String url){
        try {
            return buildersService.deleteByid(id);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while deleteBy Builder id" + e.getMessage());
        }
    }

    /**
     * Looks builders up by property id and returns them as DTOs, possibly as an empty list.
     */
    @GetMapping(value = "/findbypropertyid")
    public ApplicationResponse<List<BuildersDto>> findByPropertyId(@RequestParam Long id,
                                                                   @RequestHeader(value = "Authorization", required = false) String token,
                                                                   @RequestParam(value = "url", required = false) String url){
        try {
            return buildersService.findByPropertyId(id);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while findBy Builder id" + e.getMessage());
        }
    }

    /**
     * Looks builders up by ecom product id; the same catch-and-wrap handling applies as in the
     * other finders.
     */
    @GetMapping(value = "/findbyecomproductid")
    public ApplicationResponse<List<BuildersDto>> findByEcomProductId(@RequestParam Long id,
                                                                      @RequestHeader(value = "Authorization", required = false) String token,
                                                                      @RequestParam(value = "url", required = false) String url){
        try {
            return buildersService.findByEcomProductId(id);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while findBy Section id" + e.getMessage());
        }
    }
}
