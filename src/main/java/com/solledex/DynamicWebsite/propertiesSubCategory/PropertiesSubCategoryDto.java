/*
 * Carries a subcategory across the API, with Lombok generating accessors, a builder and both
 * constructors. It also holds its parent's id and name and a nested sub-subcategory list, which
 * the main category mapper fills.
 */
package com.solledex.DynamicWebsite.propertiesSubCategory;

import com.solledex.DynamicWebsite.propertiesSubSubCategory.PropertiesSubSubCategoryDto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class PropertiesSubCategoryDto {

    private Long id;

    private Long mainCategoryId;

    private String subCategoryName;

    private String position;

    private String description;

    private Boolean active;

    private List<PropertiesSubSubCategoryDto> subSubCategoryDtos;

    private String maincategoryname;

}
