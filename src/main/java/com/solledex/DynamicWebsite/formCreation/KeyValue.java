/*
 * Embeddable name-value pair with no identity of its own; JPA persists it as part of an owning
 * entity.
 */
package com.solledex.DynamicWebsite.formCreation;

import jakarta.persistence.Embeddable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Embeddable
public class KeyValue {
    private String keyname;
    private String value;
}
