/*
 * Declares the product operations, each wrapping its result in ApplicationResponse; create, update
 * and delete yield the Product entity, while reads yield ProductDto objects.
 */
package com.solledex.DynamicWebsite.product;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface ProductService {
    ApplicationResponse<Product> createProduct(ProductDto product);

    ApplicationResponse<List<ProductDto>> findAll();

    ApplicationResponse<ProductDto> findById(Long id);

    ApplicationResponse<Product> updateById(ProductDto product, Long id);

    ApplicationResponse<Product> deleteById(Long id);

    ApplicationResponse<List<ProductDto>> findAllByProduct();

    /**
     * These three lookups list products by main, sub or sub-sub category id, in that order.
     */
    ApplicationResponse<List<ProductDto>> findbyCategoryid(Long id);

    ApplicationResponse<List<ProductDto>> findbySubCategoryid(Long id);

    ApplicationResponse<List<ProductDto>> findbySubSubCategoryid(Long id);

}
