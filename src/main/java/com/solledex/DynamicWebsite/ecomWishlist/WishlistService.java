/*
 * Contract for adding, listing and removing a customer's wishlist products, with each result
 * wrapped in an ApplicationResponse.
 */
package com.solledex.DynamicWebsite.ecomWishlist;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface WishlistService {

    ApplicationResponse<Wishlist> createWishList(Long customerId, Long productId);

    ApplicationResponse<List<WishListDto>> findall(Long customerId);

    ApplicationResponse<Wishlist> deleteById(Long customerId, Long productId);
}
