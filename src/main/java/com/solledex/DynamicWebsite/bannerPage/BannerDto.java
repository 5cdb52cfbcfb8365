/*
 * Carries banner fields between callers and the service, with Lombok generating accessors, a
 * builder and both constructors. The id is only filled when mapping from a stored banner.
 */
package com.solledex.DynamicWebsite.bannerPage;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class BannerDto {

    private Long id;
    private String position;
    private String title;
    private String uploadImage;
    private String uploadImage2;
    private String url;
    private String description;
    private String animationType;
    private String textButton;
    private String nextPage;

}
