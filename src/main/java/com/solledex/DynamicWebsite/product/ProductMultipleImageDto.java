/*
 * Plain data holder for one product media entry; Lombok generates getters, setters,
 * equals/hashCode, toString, a builder and both constructors.
 */
package com.solledex.DynamicWebsite.product;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ProductMultipleImageDto {
    private Long id;
    private String imageUrl;
    private String position;
    private String videoUrl;
    private String originalName;
    private String fileType;
}
