/*
 * Request body for creating a category; the service copies only categoryname into the entity.
 */
package com.solledex.DynamicWebsite.sidebar;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class SideBarComponentDto {
    private Long id;
    private String categoryname;
}
