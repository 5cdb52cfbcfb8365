/*
 * Transfer shape for a main category, with nested sub-categories and without timestamps or section
 * links.
 */
package com.solledex.DynamicWebsite.propertiesMainCategory;

import com.solledex.DynamicWebsite.propertiesSubCategory.PropertiesSubCategoryDto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class PropertiesMainCategoryDto {
    private Long id;
    private String mainCategoryName;
    private String position;
    private Boolean active;

    /**
     * Sub-categories appear here as DTOs, not entities, which keeps the JSON free of the entity's
     * back-references.
     */
    private List<PropertiesSubCategoryDto> subCategoryDtos;
}
