/*
 * Data holder for a customer's name, email, numeric mobile, a password string and a database name.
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
public class CustomerResponse {
    private String name;
    private String email;
    private Long mobile;
    private String password;
    private String dbName;
}
