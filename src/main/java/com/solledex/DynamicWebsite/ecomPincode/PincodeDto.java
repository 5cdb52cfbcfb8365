/*
 * Mirrors the Pincode entity field for field, so it can carry a delivery area through the API
 * without exposing the entity.
 */
package com.solledex.DynamicWebsite.ecomPincode;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PincodeDto {
    private Long id;
    private String country;
    private String state;
    private String pincode;
    private String area;
    private Double shippingRate;
    private Double cartValue;
    private Boolean status;
}
