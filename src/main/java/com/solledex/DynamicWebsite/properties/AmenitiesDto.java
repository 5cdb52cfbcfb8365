/*
 * Carries the same fields as the Amenities entity, one for one, but has no persistence mapping, so
 * JPA never stores it directly.
 */
package com.solledex.DynamicWebsite.properties;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder

@Data
@AllArgsConstructor
@NoArgsConstructor
public class AmenitiesDto {
    
    private Long id;
    private Boolean security;
    private Boolean cctvCamera;
    private Boolean pumpsetPool;
    private Boolean entryExitGate;
    private Boolean kidsPlayArea;
    private Boolean commonFarmhouse;
}
