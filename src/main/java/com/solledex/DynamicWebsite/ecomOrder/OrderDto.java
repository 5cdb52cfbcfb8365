/*
 * Carries order data, including item lines and a delivery address, between the HTTP endpoints and
 * OrderService; Lombok generates accessors, equals and hashCode, no-argument and all-argument
 * constructors, and a builder.
 */
package com.solledex.DynamicWebsite.ecomOrder;

import com.solledex.DynamicWebsite.ecomCustomer.AddressDto;

import java.time.LocalDate;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class OrderDto {
    private Long id;
    private String orderNumber;

    private Long customerId;
    private LocalDate orderDate;
    private LocalDate deliveryDate;
    private Double totalAmount;
    private OrderStatus orderStatus;
    private PaymentStatus paymentStatus;
    /**
     * Holds a PaymentMode value, separate from the PaymentType kept in paymentType.
     */
    private PaymentMode paymentMethod;
    private String customerName;

    private List<OrderItemDto> items;

    private String description;
    private AddressDto deliveryAddress;

    private PaymentType paymentType;

}
