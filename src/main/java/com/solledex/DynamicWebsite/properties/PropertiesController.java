/*
 * Exposes HTTP endpoints under /api/properties that forward each request to PropertiesService and
 * return its ApplicationResponse as is. Every handler wraps the service call in try/catch, so any
 * exception thrown by the service becomes ApplicationResponse.error with a fixed text plus the
 * exception message, and does not reach Spring's error handling. Every handler accepts an optional
 * Authorization header and an optional url query parameter, but none passes them on: the service
 * sees only the body and id values. Reads use GET, create and update use POST, and delete uses
 * DELETE.
 */
package com.solledex.DynamicWebsite.properties;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/properties")
@RequiredArgsConstructor
public class PropertiesController {

    /**
     * Set through the Lombok-generated constructor because the field is final. It carries all the
     * storage logic; the controller adds no checks of its own.
     */
    private final PropertiesService propertiesService;


    /**
     * The body is read as a PropertiesDto, but the response carries the Properties entity rather
     * than a DTO.
     */
    @PostMapping("/save")
    public ApplicationResponse<Properties>  createProperties(@RequestBody  PropertiesDto propertiesDto,
                                                             @RequestHeader(value = "Authorization", required = false) String token,
                                                             @RequestParam(value = "url", required = false) String url){

        try {

            return propertiesService.createProperties(propertiesDto);

        }catch (Exception e){
            // The message is joined without a separator, so an exception message "boom" yields "An
            // error occurred while createPropertiesboom".
            return ApplicationResponse.error("An error occurred while createProperties"+ e.getMessage());
        }
    }

    /**
     * Returns DTOs, unlike the create, update and delete handlers, which return the entity type.
     */
    @GetMapping("/findall")
    public ApplicationResponse<List<PropertiesDto>> findAll(@RequestHeader(value = "Authorization", required = false) String token,
                                                            @RequestParam(value = "url", required = false) String url){
        try {

            return propertiesService.findAll();

        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while findAll"+ e.getMessage());
        }
    }

    /**
     * id is a required query parameter. If it is missing or not a number, Spring rejects the
     * request before this method runs, so this catch block never handles that case.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<PropertiesDto> findById(@RequestParam  Long id,
                                                       @RequestHeader(value = "Authorization", required = false) String token,
                                                       @RequestParam(value = "url", required = false) String url){
        try {

            return propertiesService.findById(id);

        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while findById"+ e.getMessage());
        }
    }

    /**
     * Update goes over POST. The id comes from the query string and the new values from the body,
     * and both go to the service in (dto, id) order.
     */
    @PostMapping("/updatebyid")
    public ApplicationResponse<Properties>  updateById(@RequestBody  PropertiesDto propertiesDto,
                                                       @RequestParam Long id,
                                                       @RequestHeader(value = "Authorization", required = false) String token,
                                                       @RequestParam(value = "url", required = false) String url){

        try {

            return propertiesService.updateById(propertiesDto,id);

        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while updateById"+ e.getMessage());
        }
    }

    /**
     * Deletion is keyed only by the id query parameter, and the result comes back typed as the
     * Properties entity.
     */
    @DeleteMapping("/deletebyid")
    public ApplicationResponse<Properties> deleteById(@RequestParam Long id,
                                                      @RequestHeader(value = "Authorization", required = false) String token,
                                                      @RequestParam(value = "url", required = false) String url){
        try {

            return propertiesService.deleteById(id);

        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while deleteById"+ e.getMessage());
        }
    }

    /**
     * The path says main category, and the handler delegates to findbyCategoryid with the id as
     * given.
     */
    @GetMapping("/findbymaincategoryid")
    public ApplicationResponse<List<PropertiesDto>> findbyCategoryid(@RequestParam  Long id,
                                                                     @RequestHeader(value = "Authorization", required = false) String token,
                                                                     @RequestParam(value = "url", required = false) String url){
        try {

            return propertiesService.findbyCategoryid(id);

        }catch (Exception e){
            // The error text reuses the findAll label. Failures here and in the two sub-category
            // handlers below therefore report as findAll, not as their own operation.
            return ApplicationResponse.error("An error occurred while findAll"+ e.getMessage());
        }
    }

    /**
     * Same pattern as the main-category lookup, one level down, through findbySubCategoryid.
     */
    @GetMapping("/findbysubcategoryid")
    public ApplicationResponse<List<PropertiesDto>> findbySubCategoryid(@RequestParam  Long id,
                                                            @RequestHeader(value = "Authorization", required = false) String token,
                                                            @RequestParam(value = "url", required = false) String url){
        try {

            return propertiesService.findbySubCategoryid(id);

        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while findAll"+ e.getMessage());
        }
    }

    /**
     * Third category level, delegated to findbySubSubCategoryid.
     */
    @GetMapping("/findbysubsubcategoryid")
    public ApplicationResponse<List<PropertiesDto>> findbySubSubCategoryid(@RequestParam  Long id,
                                                                        @RequestHeader(value = "Authorization", required = false) String token,
                                                                        @RequestParam(value = "url", required = false) String url){
        try {

            return propertiesService.findbySubSubCategoryid(id);

        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while findAll"+ e.getMessage());
        }
    }

    /**
     * Returns PriceUnit values directly, with no DTO mapping, and takes no filter input.
     */
    @GetMapping("/findall-priceunit")
    public ApplicationResponse<List<PriceUnit>> findAllPriceUnit(@RequestHeader(value = "Authorization", required = false) String token,
                                                                 @RequestParam(value = "url", required = false) String url){
        try {

            return propertiesService.findAllPriceUnit();

        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while findAllPriceUnit"+ e.getMessage());
        }
    }

    /**
     * Returns every AreaUnit the service provides, with the same error wrapping as the other
     * handlers.
     */
    @GetMapping("/findall-areaunit")
    public ApplicationResponse<List<AreaUnit>> findAllAreaUnit(@RequestHeader(value = "Authorization", required = false) String token,
                                                               @RequestParam(value = "url", required = false) String url){
        try {

            return propertiesService.findAllAreaUnit();

        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while findAllAreaUnit"+ e.getMessage());
        }
    }


}
