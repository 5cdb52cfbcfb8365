package com.solledex.DynamicWebsite.ecomOrder;

/**
 * Chosen by the caller in PaymentDto and copied unchanged onto the new Payment by addPayment.
 */
public enum PaymentMode {

    CASH_ON_DELIVERY,   // COD payment

    // Online modes
    ONLINE,             // General unified online payment
    CREDIT_CARD,        // Payment via credit card
    DEBIT_CARD,         // Payment via debit card
    UPI,                // Payment via UPI (GPay, PhonePe, BHIM, etc.)
    NET_BANKING,        // Payment via bank net banking
    WALLET,             // Payment via wallets (Paytm, Amazon Pay)
    EMI,                // Payment via EMI
}
