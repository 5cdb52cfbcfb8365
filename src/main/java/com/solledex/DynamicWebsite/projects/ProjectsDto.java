/*
 * Transfer object for a project. It carries the client and category ids together with their
 * display names, a list of ImageDto entries, and meta title, keyword and description strings.
 */
package com.solledex.DynamicWebsite.projects;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ProjectsDto {
    private Long id;
    private String title;
    private Long clientid;
    private String clientName;
    private String description;
    private Long categoryid;
    private String category;
    private String hoverclass;
    private String sortDescription;
    private String mainImage;
    private List<ImageDto> imageDto;
    private String metaKeyword;
    private String metaTitle;
    private String metaDescription;
}
