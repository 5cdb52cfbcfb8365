/*
 * Carries a project category's fields between callers and the service; the create path ignores id,
 * while single reads fill it in.
 */
package com.solledex.DynamicWebsite.projectCategory;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ProjectCategoryDto {

    private Long id;
    private String addCategory;
    private String categoryimage;
    private String description;
    private String hoverclass;
    private Boolean active;
}
