/*
 * Exposes customer registration, authentication, token lookup and customer CRUD under
 * /api/customer, passing each request to CustomerService and returning its ApplicationResponse as
 * the body. The findall, findbyid, updatebyid and deletebyid handlers catch any exception and turn
 * it into an error response with the exception message appended. The register, authenticate,
 * getuserdetails and update-userid handlers have no catch, so exceptions from those service calls
 * propagate to Spring's error handling. Registration and authentication both answer with an
 * AuthenticationResponse produced by the service.
 */
package com.solledex.DynamicWebsite.ecomCustomer;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.authentication.AuthenticationResponse;
import com.solledex.DynamicWebsite.authentication.UserResponse;
import com.solledex.DynamicWebsite.user.User;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/customer")
@RequiredArgsConstructor
public class CustomerController {

    private final CustomerService customerService;

    /**
     * Registration uses PUT /api/customer/register, with the customer's data bound from the body
     * as a CustomerResponse and handed to the service unchanged.
     */
    @PutMapping("/register")
    public ApplicationResponse<AuthenticationResponse> customerRegister(@RequestHeader(value = "Authorization", required = false) String token,
                                                                     @RequestParam(value = "url", required = false) String url,
                                                                     @RequestBody CustomerResponse customerResponse) {
        return customerService.customerRegister(customerResponse);
    }

    /**
     * Credentials arrive as a UserResponse body. Whatever the service returns, success or error,
     * is sent back as is.
     */
    @PutMapping("/authenticate")
    public ApplicationResponse<AuthenticationResponse> authenticate(@RequestBody UserResponse response,@RequestHeader(value = "Authorization", required = false) String token,
                                                                        @RequestParam(value = "url", required = false) String url) {
        return customerService.authenticate(response);
    }

    /**
     * The service receives the Token query parameter, which is a separate binding from the
     * Authorization header held in the lowercase token argument, since Java names are case
     * sensitive.
     */
    @PostMapping("/getuserdetails")
    public ApplicationResponse<UserResponse> getUserDetails(@RequestParam(value = "Token", required = false) String Token,@RequestHeader(value = "Authorization", required = false) String token,
                                                                        @RequestParam(value = "url", required = false) String url) {
        return customerService.getUserDetailsfromToken(Token);
    }

    /**
     * Returns all customers as DTOs. Any exception thrown by the service becomes an error response
     * here.
     */
    @GetMapping("/findall")
    public ApplicationResponse<List<CustomerDto>> findAll(@RequestHeader(value = "Authorization", required = false) String token,
                                                                 @RequestParam(value = "url", required = false) String url) {
        try {
            return customerService.findAll();
        }catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findAll Customer"+e.getMessage());
        }
    }

    /**
     * id is a required query parameter, so a request without it is rejected by Spring before this
     * method runs.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<CustomerDto> findById(@RequestParam Long id,@RequestHeader(value = "Authorization", required = false) String token,
                                                                 @RequestParam(value = "url", required = false) String url) {
        try {
            return customerService.findById(id);
        }catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findById Customer"+e.getMessage());
        }
    }

    /**
     * The update uses POST, with the id in the query string and the new values as a CustomerDto
     * body. The service returns the Customer entity rather than a DTO.
     */
    @PostMapping("/updatebyid")
    public ApplicationResponse<Customer> updateById(@RequestBody CustomerDto customerDto,@RequestParam Long id,@RequestHeader(value = "Authorization", required = false) String token,
                                                         @RequestParam(value = "url", required = false) String url) {
        try {
            return customerService.updateById(customerDto,id);
        }catch (Exception e) {
            return ApplicationResponse.error("An error occurred while updateById Customer"+e.getMessage());
        }
    }

    /**
     * Deletion is keyed by the required id query parameter, and exceptions become error responses.
     */
    @DeleteMapping("/deletebyid")
    public ApplicationResponse<Customer> deleteById(@RequestParam Long id,@RequestHeader(value = "Authorization", required = false) String token,
                                                         @RequestParam(value = "url", required = false) String url) {
        try {
            return customerService.deleteById(id);
        }catch (Exception e) {
            return ApplicationResponse.error("An error occurred while deleteById Customer"+e.getMessage());
        }
    }

    /**
     * The id and the CustomerResponse body go unchanged to updateByUserId, whose result is typed
     * as a User rather than a Customer.
     */
    @PostMapping("/update-userid")
    public ApplicationResponse<User> updateByUserId(@RequestParam Long id, @RequestBody CustomerResponse customerResponse,@RequestHeader(value = "Authorization", required = false) String token,
                                                    @RequestParam(value = "url", required = false) String url) {
        return customerService.updateByUserId(id,customerResponse);
    }
}
