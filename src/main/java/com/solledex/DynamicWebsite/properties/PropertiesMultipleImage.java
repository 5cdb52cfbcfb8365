/*
 * A persisted media entry, an image or a video, that belongs to one property listing through the
 * properties_id foreign key column.
 */
package com.solledex.DynamicWebsite.properties;

import com.fasterxml.jackson.annotation.JsonIgnore;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.Lob;
import jakarta.persistence.ManyToOne;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Entity
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class PropertiesMultipleImage {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String imageUrl;
    private String position;
    /**
     * The TEXT column lets a video URL exceed the default length of a plain string column.
     */
    @Lob
    @Column(columnDefinition = "TEXT")
    private String videoUrl;
    private String originalName;
    private String fileType;

    /**
     * Many entries can point to one property. JsonIgnore keeps this back-reference out of JSON, so
     * serializing an entry does not lead back into its owning property.
     */
    @ManyToOne
    @JsonIgnore
    @JoinColumn(name = "properties_id")
    private Properties properties;
}
