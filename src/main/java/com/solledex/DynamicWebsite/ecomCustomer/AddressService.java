/*
 * Contract for address operations used by AddressController, implemented by AddressServiceImpl.
 * Results and failures alike come back wrapped in ApplicationResponse, and the default flag is
 * managed per customer.
 */
package com.solledex.DynamicWebsite.ecomCustomer;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface AddressService {
    ApplicationResponse<Address> createCustomerAddress(AddressDto addressDto);

    ApplicationResponse<List<AddressDto>> findByCustomerId(Long customerId);

    ApplicationResponse<List<AddressDto>> findAll();

    ApplicationResponse<AddressDto> findById(Long id);

    ApplicationResponse<Address> updateById(AddressDto addressDto, Long id);

    ApplicationResponse<Address> deleteById(Long id);

    ApplicationResponse<AddressDto> addDefaultAddress(Long id);

}
