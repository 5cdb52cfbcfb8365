/*
 * Contract for customer operations used by CustomerController: customer CRUD plus registration,
 * authentication and token lookup, with every result wrapped in ApplicationResponse.
 */
package com.solledex.DynamicWebsite.ecomCustomer;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.authentication.AuthenticationResponse;
import com.solledex.DynamicWebsite.authentication.UserResponse;
import com.solledex.DynamicWebsite.user.User;

import java.util.List;

public interface CustomerService {
    ApplicationResponse<List<CustomerDto>> findAll();

    ApplicationResponse<CustomerDto> findById(Long id);

    ApplicationResponse<Customer> updateById(CustomerDto customerDto, Long id);

    ApplicationResponse<Customer> deleteById(Long id);

    ApplicationResponse<AuthenticationResponse> customerRegister(CustomerResponse customerResponse);

    ApplicationResponse<AuthenticationResponse> authenticate(UserResponse response);

    /**
     * Takes the token string from the request and yields the details as a UserResponse.
     */
    ApplicationResponse<UserResponse> getUserDetailsfromToken(String token);

    /**
     * Returns a User, whereas updateById returns a Customer; both take the id together with the
     * new data.
     */
    ApplicationResponse<User> updateByUserId(Long id, CustomerResponse customerResponse);
}
