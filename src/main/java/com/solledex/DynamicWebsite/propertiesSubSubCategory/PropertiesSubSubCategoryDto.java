/*
 * Request and response shape for a sub-sub-category. It carries parent ids for writing, the
 * parents' names for display, and a nullable active flag.
 */
package com.solledex.DynamicWebsite.propertiesSubSubCategory;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PropertiesSubSubCategoryDto {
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
