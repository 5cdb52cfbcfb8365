package com.solledex.DynamicWebsite.ecomOrder;

/**
 * PaymentServiceImpl sets only PENDING, on creation, and PAID, on success.
 */
public enum PaymentStatus {
    PENDING,    // Payment initiated but not completed
    PAID,       // Payment completed successfully
    FAILED,     // Payment attempted but failed
    CANCELED,// Payment explicitly canceled
    INITIATED   // When user clicks "Pay Now" but not completed
}
