/*
 * Exposes product create, list, lookup, update, delete and title search over HTTP under one base
 * path, each handler delegating straight to the product service. Every handler binds an optional
 * Authorization header and url parameter but passes neither on to the service. Any exception the
 * service throws is caught and turned into an error response whose text is a fixed prefix joined
 * to the exception message, so such failures come back as a response body instead of propagating
 * out of the handler.
 */
package com.solledex.DynamicWebsite.ecomProduct;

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
@RequestMapping("/api/ecom/product")
@RequiredArgsConstructor
public class EcomProductController {

    /**
     * Sole collaborator; constructor-injected through the Lombok-generated constructor for final
     * fields.
     */
    private final EcomProductService ecomProductService;

    @PostMapping("/save")
    public ApplicationResponse<EcomProduct> createEcomProduct(@RequestBody EcomProductDto ecomProductDto,
                                                              @RequestHeader(value = "Authorization", required = false) String token,
                                                              @RequestParam(value = "url", required = false) String url) {
        try {
            return ecomProductService.createEcomProduct(ecomProductDto);
        } catch (Exception e) {
            // The prefix and message are joined with no separator, so a message "boom" yields text
            // ending in "createEcomProductboom".
            return ApplicationResponse.error("An error occurred while createEcomProduct" + e.getMessage());
        }
    }

    @GetMapping("/findall")
    public ApplicationResponse<List<EcomProductDto>> findAll(@RequestHeader(value = "Authorization", required = false) String token,
                                                             @RequestParam(value = "url", required = false) String url) {
        try {
            return ecomProductService.findAll();
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all EcomProduct" + e.getMessage());
        }
    }

    /**
     * The id is required and bound from the query string, e.g. /findbyid?id=5; a missing or
     * non-numeric id fails in Spring's binding before the try block runs, so it is not wrapped in
     * an error response.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<EcomProductDto> findById(@RequestParam Long id,
                                                        @RequestHeader(value = "Authorization", required = false) String token,
                                                        @RequestParam(value = "url", required = false) String url) {
        try {
            return ecomProductService.findById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find by EcomProduct id" + e.getMessage());
        }
    }

    /**
     * Update arrives as POST with the id in the query string and the new field values in the body.
     */
    @PostMapping("/updatebyid")
    public ApplicationResponse<EcomProduct> updateById(@RequestParam Long id, @RequestBody EcomProductDto ecomProductDto,
                                                       @RequestHeader(value = "Authorization", required = false) String token,
                                                       @RequestParam(value = "url", required = false) String url) {
        try {
            // The service takes the DTO first and the id second, the reverse of this handler's
            // parameter order.
            return ecomProductService.updateById(ecomProductDto, id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update by EcomProduct id" + e.getMessage());
        }
    }

    /**
     * Delete takes the id as a query parameter rather than a path segment, so a request without it
     * is rejected by Spring before the try block.
     */
    @DeleteMapping("/deletebyid")
    public ApplicationResponse<EcomProduct> deleteById(@RequestParam Long id,
                                                       @RequestHeader(value = "Authorization", required = false) String token,
                                                       @RequestParam(value = "url", required = false) String url) {
        try {
            return ecomProductService.deleteById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete by EcomProduct id" + e.getMessage());
        }
    }

    /**
     * The keyword is required, so a request without it fails in binding rather than reaching the
     * search; once bound, it is passed to the service unchanged.
     */
    @GetMapping("/search")
    public ApplicationResponse<List<EcomProductDto>> search(@RequestParam String keyword, @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        try {
            return ecomProductService.findAllSearch(keyword);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all search" + e.getMessage());
        }
    }
}
