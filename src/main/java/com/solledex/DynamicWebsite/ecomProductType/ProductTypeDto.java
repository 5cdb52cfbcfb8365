/*
 * Carries a product type's id, name and description through the API.
 */
package com.solledex.DynamicWebsite.ecomProductType;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ProductTypeDto {
    private Long id;
    private String name;
    private String description;
}
