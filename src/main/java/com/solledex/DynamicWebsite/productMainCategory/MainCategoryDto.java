/*
 * Transfer shape for main categories, with the entity's scalar fields and subcategories as
 * SubCategoryDto. It has no timestamps or section links.
 */
package com.solledex.DynamicWebsite.productMainCategory;

import com.solledex.DynamicWebsite.productSubCategory.SubCategoryDto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class MainCategoryDto {
    private Long id;
    private String mainCategoryName;
    private String position;
    private Boolean active;
    private List<SubCategoryDto> subCategoryDtos;
}
