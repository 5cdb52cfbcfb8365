/*
 * Order lifecycle states; a new order starts as PLACED.
 */
package com.solledex.DynamicWebsite.ecomOrder;

public enum OrderStatus {
    PLACED,
    CONFIRMED,
    SHIPPED,
    DELIVERED,
    CANCELLED,
    APPROVED,
    REJECTED,
    OUT_FOR_DELIVERY
}
