/*
 * These are the cart states, and createCart reuses or creates only ACTIVE carts.
 */
package com.solledex.DynamicWebsite.ecomCart;

public enum CartStatus {
    ACTIVE,
    ORDERED
}
