/*
 * Lombok data holder for a form tag. A builder and both constructors let callers or binders fill
 * it.
 */
package com.solledex.DynamicWebsite.formCreation;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class FormTagDto {
    private Long id;
    private String label;
    private String customlabel;
    private String alignment;
    /**
     * Nested name-value pairs; null unless set.
     */
    private List<KeyValueDto> keyValues;
}
