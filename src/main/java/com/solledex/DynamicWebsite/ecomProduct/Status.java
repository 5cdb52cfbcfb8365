/*
 * Enum with exactly two constants, DRAFT and PUBLISHED.
 */
package com.solledex.DynamicWebsite.ecomProduct;

public enum Status {
    DRAFT,PUBLISHED
}
