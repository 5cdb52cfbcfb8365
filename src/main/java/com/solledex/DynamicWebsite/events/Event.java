/*
 * Persists one event: title, long description, link, image, date and an active flag.
 */
package com.solledex.DynamicWebsite.events;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;

import java.time.LocalDate;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Entity
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class Event {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String title;
    /**
     * Marked as a large object and declared TEXT, so long descriptions fit in one column.
     */
    @Lob
    @Column(columnDefinition = "TEXT")
    private String description;
    private String evemtLink;
    private String eventImage;
    /**
     * A date without a time of day.
     */
    private LocalDate date;
    private Boolean status;
}
