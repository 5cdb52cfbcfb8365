/*
 * Transfer object for a property listing. It holds descriptive text, three yes-or-no facilities, a
 * three-level category path, units for price and areas, and nested image, amenities and section
 * DTOs.
 */
package com.solledex.DynamicWebsite.properties;

import com.solledex.DynamicWebsite.sectionimpl.SectionImplementationDto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PropertiesDto {
    private Long id;
    private String projectName;
    private String totalPlotArea;
    private String location;
    private String soilType;
    private String price;
    private String address;
    private String description;
    /**
     * These are Boolean wrappers, so each flag can also be null when the request omits it.
     */
    private Boolean waterSource;
    private Boolean electricity;
    private Boolean emi;
    /**
     * Each category level appears twice, as an id here and as a name in the matching field below.
     */
    private Long propertiesMainCategoryId;
    private Long propertiesSubCategoryId;
    private Long propertiesSubSubCategoryId;
    private String propertiesMainCategoryName;
    private String propertiesSubCategoryName;
    private String propertiesSubSubCategoryName;
    private String metaTitle;
    private String metaDescription;
    private String area;
    private Boolean status;
    private String url;
    private String metaKeyword;
    /**
     * Each unit arrives both as a name here and as an id below, paired by field-name prefix.
     */
    private String priceUnit;
    private String areaUnit;
    private String totalPlotAreaUnit;
    private Long priceUnitId;
    private Long areaUnitId;
    private Long totalPlotAreaUnitId;
    private List<PropertiesMultipleImageDto> propertiesMultipleImageDtos;
    private AmenitiesDto amenitiesDto;
    private List<SectionImplementationDto> sectionImplementationDtos;
}
