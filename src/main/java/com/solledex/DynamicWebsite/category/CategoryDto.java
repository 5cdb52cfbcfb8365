/*
 * Request and response shape for categories: the entity without its timestamps.
 */
package com.solledex.DynamicWebsite.category;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class CategoryDto {

    private Long id;
    private String categoryname;
    private Boolean active;
    
}
