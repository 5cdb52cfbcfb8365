/*
 * Exposes CRUD and lookup routes for CSS styling records under /api/css-styling, delegating each
 * call to CssStylingService and returning its ApplicationResponse unchanged. Create, get-by-id and
 * the property and e-commerce product lookups catch exceptions and return them as error responses.
 * Find-all, find-by-product, update and delete have no catch, so any exception they raise goes to
 * Spring's standard error handling. Every route accepts an optional Authorization header and url
 * parameter.
 */
package com.solledex.DynamicWebsite.cssStyling;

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
@RequestMapping("/api/css-styling")
@RequiredArgsConstructor
public class CssStylingController {

    /**
     * Injected through the Lombok constructor for final fields.
     */
    private final CssStylingService cssStylingService;

    /**
     * The body is bound from JSON into CssStylingDto; a malformed body fails during binding,
     * before the try block is reached.
     */
    @PostMapping("/save")
    public ApplicationResponse<CssStyling> createCssStyling(@RequestBody CssStylingDto cssStylingDto, @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        try {
            return cssStylingService.createCssStyling(cssStylingDto);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while creating styling: " + e.getMessage());
        }
    }

    @GetMapping("/findall")
    public ApplicationResponse<List<CssStylingDto>> getAllCssStyling(@RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        // No try/catch here, unlike create, so a service exception produces Spring's default error
        // response instead of an ApplicationResponse.
        return cssStylingService.getAllCssStyling();
    }

    /**
     * The query parameter is named id, but it is passed to the service as a product id.
     */
    @GetMapping("/findByProductId")
    public ApplicationResponse<List<CssStylingDto>> getAllCssStylingByProductId(@RequestParam Long id, @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        return cssStylingService.getCssStylingByProductId(id);
    }

    /**
     * A missing or non-numeric id fails parameter conversion before the try block runs, so the
     * catch never sees it.
     */
    @GetMapping("/getbyid")
    public ApplicationResponse<CssStylingDto> getCssStylingById(@RequestParam Long id, @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        try {
            return cssStylingService.getCssStyling(id);
        } catch (Exception e) {
            return ApplicationResponse.error("Error fetching styling by ID: " + e.getMessage());
        }
    }

    /**
     * The record to update is chosen by the id inside the body, not by a query parameter; a body
     * without an id passes null to the service.
     */
    @PostMapping("/update")
    public ApplicationResponse<CssStyling> updateCssStyling(@RequestBody CssStylingDto cssStylingDto, @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        return cssStylingService.updateCssStyling(cssStylingDto.getId(), cssStylingDto);
    }

    /**
     * The result is typed String, unlike create and update, which return the entity.
     */
    @DeleteMapping("/delete")
    public ApplicationResponse<String> deleteCssStyling(@RequestParam Long id, @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        return cssStylingService.deleteCssStyling(id);
    }

    /**
     * Lists stylings for the given property id; because exceptions are caught, the error message
     * is the only sign of failure to the caller.
     */
    @GetMapping("/findbypropertyid")
    public ApplicationResponse<List<CssStylingDto>> findByPropertyId(@RequestParam Long id, @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        try {
            return cssStylingService.findByPropertyId(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findBy Builder id" + e.getMessage());
        }
    }

    /**
     * Follows the same pattern as findByPropertyId, but is keyed by the e-commerce product id.
     */
    @GetMapping("/findbyecomproductid")
    public ApplicationResponse<List<CssStylingDto>> findByEcomProductId(@RequestParam Long id, @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        try {
            return cssStylingService.findByEcomProductId(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findBy Section id" + e.getMessage());
        }
    }
}
