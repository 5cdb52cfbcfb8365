/*
 * Persists one delivery area, keyed by country, state, pincode and area, with a shipping rate, a
 * cart value and an on/off status.
 */
package com.solledex.DynamicWebsite.ecomPincode;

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
public class Pincode {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String country;
    private String state;
    private String pincode;
    private String area;
    private Double shippingRate;
    private Double cartValue;
    /**
     * A Boolean wrapper, so it may be null as well as true or false.
     */
    private Boolean status;
}
