/*
 * Two coarse payment categories: cash on delivery or online.
 */
package com.solledex.DynamicWebsite.ecomOrder;

public enum PaymentType {
    CASH_ON_DELIVERY,
    ONLINE
}
