/*
 * Carries sub-category data in both directions: request bodies for create and update, and read
 * results that also hold parent names and nested sub-sub-category DTOs.
 */
package com.solledex.DynamicWebsite.productSubCategory;

import com.solledex.DynamicWebsite.productSubsubCategory.SubSubCategoryDto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class SubCategoryDto {

    private Long id;
    private Long mainCategoryId;
    private String subCategoryName;

    private String position;
    private String description;
    private String maincategoryname;
    private Boolean active;
    /**
     * Filled only on reads; it stays null when the entity's collection is null.
     */
    private List<SubSubCategoryDto> subSubCategoryDtos;

}
