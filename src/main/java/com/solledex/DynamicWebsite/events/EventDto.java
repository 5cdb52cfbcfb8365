/*
 * Carries an event's fields through the API, matching the Event entity one to one.
 */
package com.solledex.DynamicWebsite.events;

import java.time.LocalDate;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class EventDto {
    private Long id;
    private String title;
    private String description;
    private String evemtLink;
    private String eventImage;
    private LocalDate date;
    private Boolean status;
}
