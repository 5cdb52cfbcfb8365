/*
 * Flat transfer shape for a sub-sub-category that names its parent categories by id and name
 * instead of nesting them; Lombok supplies accessors, a builder and both constructors.
 */
package com.solledex.DynamicWebsite.ecomSubSubCategory;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class EcomSubSubCategoryDto {
    private Long id;

    private String name;

    private String slug;

    private String description;

    /**
     * Required on create and update, where it is resolved to an EcomMainCategory.
     */
    private Long ecomMainCategoryId;

    private String ecomMainCategoryname;

    private Long ecomSubCategoryId;

    private String ecomSubCategoryname;


}
