/*
 * Cart operations, each wrapped in an ApplicationResponse: add a product, list carts, fetch one
 * cart, set a product's quantity, delete a cart, list a customer's carts, and remove one product
 * from a cart.
 */
package com.solledex.DynamicWebsite.ecomCart;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface CartService {
    ApplicationResponse<Cart> createCart(CartDto cartDto);

    ApplicationResponse<List<CartDto>> findAll();

    ApplicationResponse<CartDto> findById(Long id);

    ApplicationResponse<Cart> updateById(CartDto cartDto, Long id);

    ApplicationResponse<Cart> deleteById(Long id);

    ApplicationResponse<List<CartDto>> findByCustomerId(Long customerId);

    ApplicationResponse<CartItemDto> deleteByProductId(Long id, Long productId);
}
