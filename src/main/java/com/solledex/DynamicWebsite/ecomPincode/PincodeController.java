/*
 * Exposes pincode records and the state list as REST endpoints under /api/pincode. Each handler
 * passes its input to PincodeService and returns that service's ApplicationResponse unchanged.
 * Every handler also accepts an optional Authorization header and an optional url query parameter,
 * and neither is passed to the service. The service already turns its own failures into error
 * responses, so the try/catch here only converts exceptions that escape it, appending the
 * exception message.
 */
package com.solledex.DynamicWebsite.ecomPincode;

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
@RequiredArgsConstructor
@RequestMapping("/api/pincode")
public class PincodeController {

    /**
     * Set through the constructor Lombok generates for final fields.
     */
    private final PincodeService pincodeService;

    /**
     * The service sets the country itself, and the response carries the saved entity with its
     * generated id.
     */
    @PostMapping("/save")
    public ApplicationResponse<Pincode> createPincode(@RequestBody PincodeDto pincodeDto, @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        try {
            return pincodeService.createPincode(pincodeDto);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while createPincode" + e.getMessage());
        }
    }

    @GetMapping("/findall")
    public ApplicationResponse<List<PincodeDto>> findAll(@RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        try {
            return pincodeService.findAll();
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all Pincode" + e.getMessage());
        }
    }

    /**
     * The id query parameter is required, so Spring rejects a request without it before this
     * method runs. An id with no row comes back as an error response.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<PincodeDto> findById(@RequestParam Long id, @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        try {
            return pincodeService.findById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find by Pincode id" + e.getMessage());
        }
    }

    /**
     * Replaces all six editable fields of one pincode with the body's values, so any field missing
     * from the body is passed to the entity as null.
     */
    @PostMapping("/updatebyid")
    public ApplicationResponse<Pincode> updateById(@RequestParam Long id, @RequestBody PincodeDto pincodeDto, @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        try {
            return pincodeService.updateById(pincodeDto, id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update by Pincode id" + e.getMessage());
        }
    }

    @DeleteMapping("/deletebyid")
    public ApplicationResponse<Pincode> deleteById(@RequestParam Long id, @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        try {
            return pincodeService.deleteById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete by Pincode id" + e.getMessage());
        }
    }

    /**
     * On the first call against an empty state table, the service seeds the table before returning
     * it.
     */
    @GetMapping("/findall-state")
    public ApplicationResponse<List<State>> findAllState(@RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        try {
            return pincodeService.findAllState();
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findAllState" + e.getMessage());
        }
    }

    /**
     * Binds ids from the query string, for example ids=1,2,3. Only the shipping rate and cart
     * value from the body reach each pincode, and the response holds a single entity.
     */
    @PostMapping("/bulk-update")
    public ApplicationResponse<Pincode> updateByIds(@RequestParam List<Long> ids, @RequestBody PincodeDto pincodeDto, @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        try {
            return pincodeService.updateById(pincodeDto, ids);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while bulk update Pincode" + e.getMessage());
        }
    }
}
