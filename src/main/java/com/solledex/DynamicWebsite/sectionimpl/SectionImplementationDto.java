/*
 * Transfer object describing one placed section: position, menu keys, styling and text strings,
 * calls to action, image components and category id lists for several catalogues. Note that count
 * and limited are strings, not numbers.
 */
package com.solledex.DynamicWebsite.sectionimpl;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SectionImplementationDto {
    private Long id;
    private Long sectionid;
    private Long formid;
    private Long menuKey;
    private Long subMenuKey;
    private Long subSubMenuKey;
    private Long carouselId;
    private Integer position;
    private Integer imageCount;
    private String component;
    private String altName;
    private String limited;
    private String count;
    private String clientname;
    private String companyname;
    private String alignment;
    private String headingTag;
    private String columnLeft;
    private String columnRight;
    private String bgcolor;
    private String bgimage;
    private String imageurl;
    private String formTitle;
    private String formContent;
    private String classname;
    private String faqid;
    private String animation;
    private String title;
    private String content;
    private String videoUrl;
    private String sectionui;
    /**
     * A section can carry any number of name-and-url pairs.
     */
    private List<CtaDto> ctas;
    private Long productid;
    private Long propertyId;
    private Long ecomProductId;
    private List<ImageComponentDto> imageComponentdto;
    /**
     * Parallel id lists, one per category family, so a section can reference several categories in
     * each.
     */
    private List<Long> mainCategoryIds;
    private List<Long> propertiesMainCategoryIds;
    private List<Long> ecomMainCategoryIds;
    private List<Long> ecomSubCategoryIds;
    private List<Long> ecomSubSubCategoryIds;
}
