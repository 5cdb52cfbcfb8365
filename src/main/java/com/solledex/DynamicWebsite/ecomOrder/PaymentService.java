/*
 * Contract for payment operations: starting a payment for an order, listing or fetching payments
 * as DTOs, and marking one paid by transaction id, each returning an ApplicationResponse.
 */
package com.solledex.DynamicWebsite.ecomOrder;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface PaymentService {
    ApplicationResponse<Payment> addPayment(PaymentDto paymentDto);

    ApplicationResponse<List<PaymentDto>> findAll();

    ApplicationResponse<PaymentDto> findById(Long id);

    ApplicationResponse<Payment> paymentSuccess(String transactionId);

}
