/*
 * Declares the product operations, each wrapping its result in an application response; create,
 * update and delete return the entity, while lookups return DTOs.
 */
package com.solledex.DynamicWebsite.ecomProduct;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface EcomProductService {
    ApplicationResponse<EcomProduct> createEcomProduct(EcomProductDto ecomProductDto);

    ApplicationResponse<List<EcomProductDto>> findAll();

    ApplicationResponse<EcomProductDto> findById(Long id);

    /**
     * Takes the DTO before the id, the reverse of the controller's parameter order.
     */
    ApplicationResponse<EcomProduct> updateById(EcomProductDto ecomProductDto, Long id);

    ApplicationResponse<EcomProduct> deleteById(Long id);

    ApplicationResponse<List<EcomProductDto>> findAllSearch(String keyword);
}
