/*
 * Carries one FAQ entry's id, title and description through the API.
 */
package com.solledex.DynamicWebsite.expandable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class FAQDto {
    private Long id;
    private String title;
    private String description;
}
