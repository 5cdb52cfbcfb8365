/*
 * Transfer form of a cart item image, holding id, image and video URLs, position, original file
 * name and file type.
 */
package com.solledex.DynamicWebsite.ecomCart;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CartItemMultipleImageDto {
    private Long id;
    private String imageUrl;
    private String position;
    private String videoUrl;
    private String originalName;
    private String fileType;
}
