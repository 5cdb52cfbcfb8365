/*
 * Carries one cart line to and from callers as a plain Lombok bean. It holds product, quantity and
 * price values, the category ids and names, image entries and payment state. It can be assembled
 * through the builder or filled through setters.
 */
package com.solledex.DynamicWebsite.ecomCart;

import com.solledex.DynamicWebsite.ecomOrder.PaymentMode;
import com.solledex.DynamicWebsite.ecomOrder.PaymentStatus;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The builder relies on the all-args constructor, and the no-args constructor allows an empty
 * instance to be filled through setters; equals and hashCode compare every field, including the
 * image list.
 */
@Builder
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode
@ToString
public class CartItemDto {
    private Long id;
    private Long productId;
    private Integer quantity;
    private Double price;
    private Double totalPrice;
    private String productType;

    private String url;

    private List<CartItemMultipleImageDto> cartItemMultipleImageDtos;

    private Long ecomMainCategoryId;
    private Long ecomSubCategoryId;

    private String ecomMainCategoryName;
    private String ecomSubCategoryName;

    private String productName;


    private PaymentStatus paymentStatus;
    private PaymentMode paymentMethod;
}
