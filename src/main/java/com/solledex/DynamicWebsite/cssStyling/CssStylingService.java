/*
 * Contract for CSS styling operations, each result wrapped in ApplicationResponse; reads return
 * CssStylingDto values, create and update return the CssStyling entity, and deletes return a
 * String.
 */
package com.solledex.DynamicWebsite.cssStyling;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface CssStylingService {
    ApplicationResponse<List<CssStylingDto>> getAllCssStyling();

    /**
     * The id of the record to change comes separately from the DTO that carries the new values.
     */
    ApplicationResponse<CssStyling> updateCssStyling(Long id, CssStylingDto cssStylingDto);

    ApplicationResponse<String> deleteCssStyling(Long id);

    ApplicationResponse<CssStyling> createCssStyling(CssStylingDto cssStylingDto);

    ApplicationResponse<CssStylingDto> getCssStyling(Long id);

    ApplicationResponse<String> deleteCssStylingByMenu(Long menuId);

    ApplicationResponse<List<CssStylingDto>> getCssStylingByProductId(Long productid);

    ApplicationResponse<List<CssStylingDto>>  findByPropertyId(Long id);

    ApplicationResponse<List<CssStylingDto>> findByEcomProductId(Long id);
}
