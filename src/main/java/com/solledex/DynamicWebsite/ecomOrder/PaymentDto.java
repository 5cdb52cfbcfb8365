/*
 * Carries a payment's id, order id, mode, status and transaction id between the service and its
 * callers, using Lombok accessors and a builder.
 */
package com.solledex.DynamicWebsite.ecomOrder;

import jakarta.validation.constraints.NegativeOrZero;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@NegativeOrZero
@Data
@Builder
@AllArgsConstructor
public class PaymentDto {
    private Long id;
    private Long orderId;
    private PaymentMode paymentMode;
    private PaymentStatus paymentStatus;
    private String transactionId;
}
