/*
 * Carries builder data between the HTTP layer and the service; Lombok generates accessors, equals,
 * hashCode, toString, both constructors and a builder.
 */
package com.solledex.DynamicWebsite.builders;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class BuildersDto {
    private Long id;
    private Long productid;
    private String component;
    private Long menuKey;
    private Long subMenuKey;
    private Long subSubMenuKey;
    private String position;
    private Long propertyId;
    private Long ecomProductId;
}
