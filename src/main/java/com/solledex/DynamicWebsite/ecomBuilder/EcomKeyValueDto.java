/*
 * Plain Lombok data holder carrying a key and value string pair, built with a generated builder.
 */
package com.solledex.DynamicWebsite.ecomBuilder;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class EcomKeyValueDto {

    private String keyname;
    private String value;

}
