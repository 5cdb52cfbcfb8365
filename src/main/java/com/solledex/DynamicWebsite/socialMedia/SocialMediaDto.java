/*
 * Transfer copy of the SocialMedia entity with the same four field names, so copying properties by
 * name matches them one to one.
 */
package com.solledex.DynamicWebsite.socialMedia;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SocialMediaDto {
    private Long id;
    private String title;
    private String url;
    private String uploadIcons;
}
