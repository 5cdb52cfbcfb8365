/*
 * Plain holder for one call-to-action, made of a display name and a target url string.
 */
package com.solledex.DynamicWebsite.sectionimpl;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class CtaDto {
    private String name;
    private String url;
}
