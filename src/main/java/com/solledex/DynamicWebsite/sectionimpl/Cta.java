/*
 * Embeddable name-and-URL pair whose two fields become columns of whichever entity embeds it.
 */
package com.solledex.DynamicWebsite.sectionimpl;

import jakarta.persistence.Embeddable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Embeddable
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Cta {
    private String name;
    private String url;
}
