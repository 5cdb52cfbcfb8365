/*
 * Transfer-side counterpart of the embeddable name-value pair, with a builder added; both strings
 * stay null unless set.
 */
package com.solledex.DynamicWebsite.formCreation;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class KeyValueDto {
    private String keyname;
    private String value;    // Value associated with the keyname
}
