/*
 * Converts between the tracking-script DTO and entity. Create and update copy only name, status
 * and script from the DTO and leave the type and placement fields for the service to fill in from
 * the database. The entity-to-DTO direction copies every field, including the stored type and
 * placement names.
 */
package com.solledex.DynamicWebsite.trackingScripts;

import org.springframework.stereotype.Component;

@Component
public class TrackingScriptsMapper {
    /**
     * The id is not set here, and type and placement fields stay unset until the service fills
     * them.
     */
    public TrackingScripts mapRequestFromEntity(TrackingScriptsDto trackingScriptsDto) {
        return TrackingScripts.builder()
                .name(trackingScriptsDto.getName())
                .status(trackingScriptsDto.getStatus())
                .script(trackingScriptsDto.getScript())
                .build();
    }

    /**
     * Used for every read response, and the DTO's placementId gets the entity's whole id list.
     */
    public TrackingScriptsDto mapEntityToDto(TrackingScripts trackingScripts) {
        return TrackingScriptsDto.builder()
                .id(trackingScripts.getId())
                .name(trackingScripts.getName())
                .typeName(trackingScripts.getTypeName())
                .placementName(trackingScripts.getPlacementName())
                .status(trackingScripts.getStatus())
                .typeId(trackingScripts.getTypeId())
                .placementId(trackingScripts.getPlacementId())
                .script(trackingScripts.getScript())
                .build();
    }

    /**
     * Changes the given entity in place and returns nothing; values are copied as given, with no
     * null check, so a null in the DTO is written onto the entity.
     */
    public void updateRequestFromEntity(TrackingScripts trackingScripts, TrackingScriptsDto trackingScriptsDto) {

        trackingScripts.setName(trackingScriptsDto.getName());
        trackingScripts.setStatus(trackingScriptsDto.getStatus());
        trackingScripts.setScript(trackingScriptsDto.getScript());
    }
}
