/*
 * Transfer shape for an expandable group: an optional id, a name and nested FAQ entries, with
 * Lombok accessors, a builder and both constructors.
 */
package com.solledex.DynamicWebsite.expandable;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ExpandableDto {

    private Long id;
    private String name;
    private List<FAQDto> faqs;
}
