/*
 * Declares the form operations: create, list all, fetch by id, update and delete. Each wraps its
 * outcome in an ApplicationResponse, and deletion carries a String payload.
 */
package com.solledex.DynamicWebsite.formCreation;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface FormCreationService {
    ApplicationResponse<FormCreationDto> createForm(FormCreationDto formCreationDto);
    ApplicationResponse<List<FormCreationDto>> findAll();
    ApplicationResponse<FormCreationDto> findById(Long id);
    ApplicationResponse<FormCreationDto> updateForm(Long id, FormCreationDto formCreationDto);
    ApplicationResponse<String> deleteForm(Long id);
}
