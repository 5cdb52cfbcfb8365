/*
 * Carries one cart's customer, product, quantity, status, items and payment mode, with Lombok
 * generating accessors, equals/hashCode, a builder and both constructors.
 */
package com.solledex.DynamicWebsite.ecomCart;

import com.solledex.DynamicWebsite.ecomOrder.PaymentMode;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class CartDto {
    private Long id;

    private Long customerId;

    private Long productId;

    private Integer quantity;

    private CartStatus cartStatus;

    /**
     * Fields left unset by the builder or no-arg constructor stay null, including this list.
     */
    private List<CartItemDto> cartItemDto;

    private String customerName;

    private PaymentMode paymentMethod;

}
