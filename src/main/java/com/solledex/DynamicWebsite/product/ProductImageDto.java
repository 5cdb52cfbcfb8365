/*
 * Plain transfer object that copies ProductImage's fields without the product link and adds a
 * fileid value that the entity has no column for.
 */
package com.solledex.DynamicWebsite.product;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ProductImageDto {
    private Long id;
    private Long fileid;
    private String imageUrl;
    private String description;
    private String position;
    private String solidColor;
    private String laminatedColor;
    private String size;

}
