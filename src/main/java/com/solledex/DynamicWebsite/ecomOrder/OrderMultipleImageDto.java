/*
 * Carries one stored order image or video record out to callers; Lombok generates its accessors,
 * both constructors and a builder.
 */
package com.solledex.DynamicWebsite.ecomOrder;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class OrderMultipleImageDto {

    private Long id;
    private String imageUrl;
    private String position;
    private String videoUrl;
    private String originalName;
    private String fileType;
}
