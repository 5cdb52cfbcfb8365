/*
 * Carries one main category's id, name, slug and description together with its sub-categories as a
 * nested list, with Lombok generating accessors, a builder and both constructors.
 */
package com.solledex.DynamicWebsite.ecomMainCategory;

import com.solledex.DynamicWebsite.ecomSubCategory.EcomSubCategoryDto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class EcomMainCategoryDto {
    private Long id;
    private String name;
    private String slug;
    private String description;
    /**
     * Built without this list, the field is null rather than an empty list.
     */
    private List<EcomSubCategoryDto> ecomSubCategoryDtos;
}
