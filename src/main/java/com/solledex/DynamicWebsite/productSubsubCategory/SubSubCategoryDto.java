/*
 * Flat request and response shape for a sub-subcategory, with its parents given as ids plus
 * display names; Lombok generates the accessors, constructors and builder.
 */
package com.solledex.DynamicWebsite.productSubsubCategory;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class SubSubCategoryDto {
    private Long id;
    private Long mainCategoryId;
    private Long subCategoryId;
    private String subSubCategoryName;
    private String position;
    private String description;
    private String maincategoryname;
    private String subcategoryname;
    private Boolean active;
}
