/*
 * Embeddable key and value string pair that an owning JPA entity stores inline in its own table.
 */
package com.solledex.DynamicWebsite.ecomBuilder;

import jakarta.persistence.Embeddable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Embeddable
@Data
@NoArgsConstructor
@AllArgsConstructor
public class EcomKeyValue {

    private String keyname;
    private String value;

}
