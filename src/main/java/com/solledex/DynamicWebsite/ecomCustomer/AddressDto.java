/*
 * Transfer form of an address that also carries the owning customer's id and flat customer details
 * (name, last name, email, mobile and status), so one object describes both.
 */
package com.solledex.DynamicWebsite.ecomCustomer;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class AddressDto {
    private Long id;
    private String addressLine1;
    private String addressLine2;
    private String city;
    private String state;
    private String country;
    private String pincode;
    private Boolean isDefault;
    private Long customerId;
    private String customerName;
    private String lastName;
    private String email;
    private Long mobile;
    private Boolean status;
}
