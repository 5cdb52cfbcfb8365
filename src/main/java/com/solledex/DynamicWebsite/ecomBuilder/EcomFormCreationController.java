/*
 * Exposes create, list, fetch, update and delete for forms over HTTP under /api/ecom/formcreation.
 * Each endpoint hands the request to EcomFormCreationService and returns the service's
 * ApplicationResponse as it is. Any exception that escapes the service is caught here and turned
 * into an error response whose message is the operation text followed directly by the exception
 * message. Every endpoint takes the Authorization header and the url parameter as optional.
 */
package com.solledex.DynamicWebsite.ecomBuilder;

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
@RequestMapping("/api/ecom/formcreation")
@RequiredArgsConstructor
public class EcomFormCreationController
{
    private final EcomFormCreationService formCreationService;

    /**
     * The form arrives as a JSON request body; the service's response, including any error it
     * reports, is passed back unchanged.
     */
    @PostMapping("/save")
    public ApplicationResponse<EcomFormCreationDto> createForm(@RequestBody EcomFormCreationDto formCreationDto , @RequestHeader(value = "Authorization", required = false) String token , @RequestParam(value = "url", required = false) String url  ) {
        try
        {
            return formCreationService.createForm(formCreationDto);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while createForm"+e.getMessage());
        }
    }

    @GetMapping("/findall")
    public ApplicationResponse<List<EcomFormCreationDto>> findAll(@RequestHeader(value = "Authorization", required = false) String token , @RequestParam(value = "url", required = false) String url){
        try
        {
            return formCreationService.findAll();
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while findAll"+e.getMessage());
        }
    }

    /**
     * The wildcard return type lets this pass back whatever ApplicationResponse the service
     * produces for the given id.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<?> findById(@RequestParam Long id , @RequestHeader(value = "Authorization", required = false) String token , @RequestParam(value = "url", required = false) String url){
        try
        {
            return  formCreationService.findById(id);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while find by event id"+e.getMessage());
        }
    }

    /**
     * Update is a POST, with the id as a query parameter and the new values in the body, for
     * example POST /api/ecom/formcreation/updatebyid?id=5.
     */
    @PostMapping("/updatebyid")
    public ApplicationResponse<EcomFormCreationDto> updateById(@RequestParam Long id
            , @RequestBody EcomFormCreationDto formCreationDto,@RequestHeader(value = "Authorization", required = false) String token , @RequestParam(value = "url", required = false) String url){
        try
        {
            return formCreationService.updateForm(id,formCreationDto);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while update by event id"+e.getMessage());
        }
    }

    /**
     * The id comes as a required query parameter; the service decides the response for an id that
     * does not exist.
     */
    @DeleteMapping("/deletebyid")
    public ApplicationResponse<String> deleteById(@RequestParam Long id , @RequestHeader(value = "Authorization", required = false) String token , @RequestParam(value = "url", required = false) String url){
        try
        {
            return formCreationService.deleteForm(id);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while delete by event id"+e.getMessage());
        }
    }
}
