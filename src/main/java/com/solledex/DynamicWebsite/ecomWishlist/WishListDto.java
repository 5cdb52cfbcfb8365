/*
 * Flat view of one wishlist entry: its ids plus the customer's name and the product's type, title,
 * prices and images; Lombok generates accessors, a builder and both constructors.
 */
package com.solledex.DynamicWebsite.ecomWishlist;

import com.solledex.DynamicWebsite.ecomProduct.EcomMultipleImageDto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class WishListDto {

    private Long id;  // Wishlist ID

    private Long customerId;
    private String customerName;

    private Long productId;
    private String productType;

    private String title;
    private Double price;
    private Double offerPrice;

    private List<EcomMultipleImageDto> ecomMultipleImageDtos;
}
