/*
 * Carries one property image or video entry between layers, with Lombok generating accessors,
 * constructors and a builder.
 */
package com.solledex.DynamicWebsite.properties;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class PropertiesMultipleImageDto {
    private Long id;
    private String imageUrl;
    private String position;
    private String videoUrl;
    private String originalName;
    private String fileType;
}
