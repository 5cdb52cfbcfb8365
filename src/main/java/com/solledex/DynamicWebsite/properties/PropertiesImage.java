/*
 * JPA entity for one image attached to a Properties record, with a database-generated IDENTITY key
 * and its display attributes stored as plain strings.
 */
package com.solledex.DynamicWebsite.properties;

import com.fasterxml.jackson.annotation.JsonIgnore;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Entity
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class PropertiesImage {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String imageUrl;
    private String description;
    private String position;
    private String solidColor;
    private String laminatedColor;
    private String size;
    @ManyToOne
    @JoinColumn(name = "properties_id")
    @JsonIgnore
    private Properties properties;
}
