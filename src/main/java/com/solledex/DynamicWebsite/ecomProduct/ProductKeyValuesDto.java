/*
 * Carries one key/value attribute in requests. Its id keeps an existing row only when that row
 * belongs to the product being updated.
 */
package com.solledex.DynamicWebsite.ecomProduct;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class ProductKeyValuesDto {
    private Long id;
    private String keyValue;
    private String keyName;
}
