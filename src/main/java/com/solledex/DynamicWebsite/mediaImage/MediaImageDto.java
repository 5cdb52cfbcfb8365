/*
 * Carries a media image's id, title and url through the API.
 */
package com.solledex.DynamicWebsite.mediaImage;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class MediaImageDto {
    private Long id;
    private String title;
    private String url;
}
