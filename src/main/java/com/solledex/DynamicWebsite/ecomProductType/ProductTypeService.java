/*
 * Contract for product-type create, read, update and delete, where each operation reports its
 * outcome inside an ApplicationResponse; reads hand back DTOs, writes hand back entities.
 */
package com.solledex.DynamicWebsite.ecomProductType;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface ProductTypeService {

    ApplicationResponse<ProductType> createProductType(ProductTypeDto productTypeDto);

    ApplicationResponse<List<ProductTypeDto>> findAll();

    ApplicationResponse<ProductTypeDto> findById(Long id);

    ApplicationResponse<ProductType> updateById(ProductTypeDto productTypeDto, Long id);

    ApplicationResponse<ProductType> deleteById(Long id);
}
