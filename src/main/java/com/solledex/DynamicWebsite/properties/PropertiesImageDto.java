/*
 * Transfer shape of an image, with the same fields as PropertiesImage but no parent link, plus
 * fileid, which the entity does not store.
 */
package com.solledex.DynamicWebsite.properties;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class PropertiesImageDto {
    private Long id;
    private Long fileid;
    private String imageUrl;
    private String description;
    private String position;
    private String solidColor;
    private String laminatedColor;
    private String size;
}
