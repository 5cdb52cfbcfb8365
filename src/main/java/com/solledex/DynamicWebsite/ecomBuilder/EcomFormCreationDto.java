/*
 * Carries a form's id, name, description, status and nested tag DTOs between the service and its
 * callers, built or filled through Lombok.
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
public class EcomFormCreationDto {

    private Long id;
    private String formname;
    private String description;
    private List<EcomFormTagDto> formTags;
    private Boolean status;
}
