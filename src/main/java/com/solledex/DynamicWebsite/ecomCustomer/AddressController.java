/*
 * Exposes address create, read, update, delete and default-selection over HTTP under /api/address,
 * passing each request straight to AddressService and returning the service's ApplicationResponse
 * as the response body. Every handler wraps its one service call in try/catch. Any exception that
 * escapes the service becomes an error ApplicationResponse, with a fixed prefix followed by the
 * exception message, instead of an HTTP error. The service already reports its own failures as
 * error responses, so a caller checks the response body rather than the HTTP status.
 */
package com.solledex.DynamicWebsite.ecomCustomer;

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
@RequestMapping("/api/address")
@RequiredArgsConstructor
public class AddressController {

    private final AddressService addressService;

    /**
     * The full route is POST /api/address/address because the class-level prefix is joined to this
     * path. The body binds to AddressDto, and its customerId must name an existing customer or the
     * service answers with an error.
     */
    @PostMapping("/address")
    public ApplicationResponse<Address> createCustomerAddress(@RequestBody AddressDto addressDto,@RequestHeader(value = "Authorization", required = false) String token,
                                                               @RequestParam(value = "url", required = false) String url) {
        try {
            return addressService.createCustomerAddress(addressDto);
        }catch (Exception e) {
            return ApplicationResponse.error("An error occurred while createCustomerAddress"+e.getMessage());
        }
    }

    /**
     * customerId is a required query parameter, so Spring rejects a request without it before this
     * method runs. A customer with no addresses gets an error response, not an empty list.
     */
    @GetMapping("/findbycustomerid")
    public ApplicationResponse<List<AddressDto>> findByCustomerId(@RequestParam Long customerId,@RequestHeader(value = "Authorization", required = false) String token,
                                                       @RequestParam(value = "url", required = false) String url) {
        try {
            return addressService.findByCustomerId(customerId);
        }catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findByCustomerId"+e.getMessage());
        }
    }

    /**
     * Returns every stored address with customer details attached. If there are none at all, the
     * result is an error response rather than an empty list.
     */
    @GetMapping("/findall")
    public ApplicationResponse<List<AddressDto>> findAll(@RequestHeader(value = "Authorization", required = false) String token,
                                                                   @RequestParam(value = "url", required = false) String url) {
        try {
            return addressService.findAll();
        }catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findAll Address"+e.getMessage());
        }
    }

    /**
     * id is required; an id with no stored address comes back as an error response from the
     * service.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<AddressDto> findById(@RequestParam Long id,@RequestHeader(value = "Authorization", required = false) String token,
                                                       @RequestParam(value = "url", required = false) String url) {
        try {
            return addressService.findById(id);
        }catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findById Address"+e.getMessage());
        }
    }

    /**
     * The update uses POST, with the target id in the query string and the new values in the body.
     * Only the two address lines, city, state, country and pincode are copied, so the default flag
     * and owning customer stay as stored.
     */
    @PostMapping("/updatebyid")
    public ApplicationResponse<Address> updateById(@RequestBody AddressDto addressDto,@RequestParam Long id,@RequestHeader(value = "Authorization", required = false) String token,
                                                        @RequestParam(value = "url", required = false) String url ) {
        try {
            return addressService.updateById(addressDto,id);
        }catch (Exception e) {
            return ApplicationResponse.error("An error occurred while updateById Address"+e.getMessage());
        }
    }
    /**
     * An unknown id yields an error response. On success the response carries null data.
     */
    @DeleteMapping("/deletebyid")
    public ApplicationResponse<Address> deleteById(@RequestParam Long id, @RequestHeader(value = "Authorization", required = false) String token,
                                                        @RequestParam(value = "url", required = false) String url )  {
        try {
            return addressService.deleteById(id);
        }catch (Exception e) {
            return ApplicationResponse.error("An error occurred while deleteById Address"+e.getMessage());
        }
    }

    /**
     * Makes the address with this id its customer's default after clearing the flag on all of that
     * customer's addresses. The returned DTO carries only address fields, without customer
     * details.
     */
    @PostMapping("/default-address")
    public ApplicationResponse<AddressDto> addDefaultAddress(@RequestParam Long id,@RequestHeader(value = "Authorization", required = false) String token,
                                                       @RequestParam(value = "url", required = false) String url) {
        try {
            return addressService.addDefaultAddress(id);
        }catch (Exception e) {
            return ApplicationResponse.error("An error occurred while addDefaultAddress Address"+e.getMessage());
        }
    }
}
