/*
 * Fixed set of four user roles: admin, client, user, customer.
 */
package com.solledex.DynamicWebsite.user;

public enum Role {
    ADMIN,
    CLIENT,
    USER,
    CUSTOMER
}
