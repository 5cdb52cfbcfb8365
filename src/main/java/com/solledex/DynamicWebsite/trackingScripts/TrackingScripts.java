/*
 * JPA entity holding one tracking script's source text with an on/off flag. It records a type as
 * both an id and a name, and keeps a list of placement ids in a separate collection table.
 */
package com.solledex.DynamicWebsite.trackingScripts;

import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Entity
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TrackingScripts {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String name;
    private Boolean status;
    @Lob
    @Column(columnDefinition = "TEXT")
    private String script;
    private Long typeId;
    private String typeName;
    /**
     * Loaded eagerly, so the ids stay readable after the persistence context closes. They live in
     * their own table, joined back by this row's id.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    private List<Long> placementId;
    private String placementName;
}
