/*
 * Mirrors EcomFormTag for transfer, holding its id, labels, alignment and key-value DTOs that the
 * service converts to and from entities.
 */
package com.solledex.DynamicWebsite.ecomBuilder;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class EcomFormTagDto {

    private Long id;
    private String label;
    private String customlabel;
    private String alignment;
    private List<EcomKeyValueDto> keyValues;
}
