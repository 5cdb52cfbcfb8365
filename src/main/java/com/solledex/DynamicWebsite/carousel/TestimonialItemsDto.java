/*
 * Transfer form of TestimonialItems with the same id and scalar fields but no carousel link, so it
 * carries no back-reference.
 */
package com.solledex.DynamicWebsite.carousel;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TestimonialItemsDto {
    private Long id;
    private String title;
    private String description;
    private String clientName;
    private String companyName;
    private String uploadImage;
    private String url;
    private String textButton;
}
