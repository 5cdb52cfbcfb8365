/*
 * Transfer form of a customer that splits one billing address from a list of shipping addresses,
 * both as AddressDto, where the entity keeps a single address list.
 */
package com.solledex.DynamicWebsite.ecomCustomer;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CustomerDto {
    private Long id;
    private String name;
    private String lastName;
    private String email;
    private Long mobile;
    private Boolean status;
    private String gender;
    private Long userId;
    private AddressDto billingAddress;
    private List<AddressDto> shippingAddresses;
}
