/*
 * Carries one media entry of a product out to clients: image and video links, a position, the
 * uploaded file's name and its file type.
 */
package com.solledex.DynamicWebsite.ecomProduct;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class EcomMultipleImageDto {

    private Long id;
    private String imageUrl;
    private String position;
    private String videoUrl;
    private String originalName;
    private String fileType;
}
