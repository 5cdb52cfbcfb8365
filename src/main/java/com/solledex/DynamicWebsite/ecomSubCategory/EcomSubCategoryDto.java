/*
 * Carries a sub-category between the service and its callers, reducing the parent main category to
 * its id and name; Lombok generates accessors, equals/hashCode, a builder and both constructors.
 */
package com.solledex.DynamicWebsite.ecomSubCategory;

import com.solledex.DynamicWebsite.ecomSubSubCategory.EcomSubSubCategoryDto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class EcomSubCategoryDto {
    private Long id;
    private String name;
    private String slug;
    private String description;
    private Long ecomMainCategoryId;
    private String ecomMainCategoryname;
    /**
     * The service's mapToDto never sets this list, so DTOs returned from there carry null.
     */
    private List<EcomSubSubCategoryDto> ecomSubSubCategoryDtos;

}
