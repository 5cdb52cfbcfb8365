/*
 * Persists one wishlist entry pairing a customer id with a product id.
 */
package com.solledex.DynamicWebsite.ecomWishlist;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Entity
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class Wishlist {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    /**
     * Both ids are plain columns with no mapped relation or unique constraint, so the same
     * customer/product pair can be stored twice.
     */
    private Long customerId;
    private Long productId;
}
