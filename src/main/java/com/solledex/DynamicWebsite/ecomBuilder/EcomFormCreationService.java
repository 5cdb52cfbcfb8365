/*
 * Defines create, list, lookup, update and delete operations on forms. Each result comes wrapped
 * in an ApplicationResponse: form DTOs for reads and writes, and a String payload for deletion.
 */
package com.solledex.DynamicWebsite.ecomBuilder;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface EcomFormCreationService {

    ApplicationResponse<EcomFormCreationDto> createForm(EcomFormCreationDto formCreationDto);

    ApplicationResponse<List<EcomFormCreationDto>> findAll();

    ApplicationResponse<EcomFormCreationDto> findById(Long id);

    ApplicationResponse<EcomFormCreationDto> updateForm(Long id, EcomFormCreationDto formCreationDto);

    ApplicationResponse<String> deleteForm(Long id);
}
