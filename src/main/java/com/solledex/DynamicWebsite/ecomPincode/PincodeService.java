/*
 * Pincode operations used by the controller, each returning an ApplicationResponse. The single-id
 * updateById replaces all editable fields, while the id-list form changes only shipping rate and
 * cart value.
 */
package com.solledex.DynamicWebsite.ecomPincode;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface PincodeService {
    ApplicationResponse<Pincode> createPincode(PincodeDto pincodeDto);

    ApplicationResponse<List<PincodeDto>> findAll();

    ApplicationResponse<PincodeDto> findById(Long id);

    ApplicationResponse<Pincode> updateById(PincodeDto pincodeDto, Long id);

    ApplicationResponse<Pincode> deleteById(Long id);

    ApplicationResponse<List<State>> findAllState();

    ApplicationResponse<Pincode> updateById(PincodeDto pincodeDto, List<Long> ids);
}
