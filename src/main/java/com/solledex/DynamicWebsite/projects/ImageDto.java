/*
 * Carries one image's id, description, position and URL; Lombok generates accessors, builder and
 * both constructors.
 */
package com.solledex.DynamicWebsite.projects;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ImageDto {
    private Long id;
    private String imageDescription;
    private String imagePosition;
    private String imageUrl;
}
