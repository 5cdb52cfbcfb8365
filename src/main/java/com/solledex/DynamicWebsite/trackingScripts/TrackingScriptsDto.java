/*
 * Plain data carrier with the same fields as the TrackingScripts entity but no persistence
 * mapping, so it can be built and serialised without the database.
 */
package com.solledex.DynamicWebsite.trackingScripts;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TrackingScriptsDto {
    private Long id;
    private String name;
    private Boolean status;
    private String script;
    private Long typeId;
    private String typeName;
    private List<Long> placementId;
    private String placementName;
}
