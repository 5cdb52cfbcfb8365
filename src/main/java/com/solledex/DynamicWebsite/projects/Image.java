/*
 * JPA entity for an image attached to a project. Each row links to one Projects row through the
 * projects_id foreign key and holds a URL, a position, an optional file id and long description
 * text. Hibernate fills in the creation and modification times. The project reference is left out
 * of JSON output, so serializing an image does not embed its project.
 */
package com.solledex.DynamicWebsite.projects;

import com.fasterxml.jackson.annotation.JsonIgnore;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.Lob;
import jakarta.persistence.ManyToOne;

import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.UpdateTimestamp;

@Data @Builder @Entity
@AllArgsConstructor @NoArgsConstructor
public class Image {

    /**
     * The database identity column generates the key on insert.
     */
    @Id @GeneratedValue(strategy = GenerationType.IDENTITY)
     private Long id;
     private Long fileid;
     /**
      * Stored as a TEXT column so descriptions are not limited to the default string column
      * length.
      */
     @Lob
     @Column(columnDefinition = "TEXT")
     private String imageDescription;
     private String imagePosition;
     private String imageUrl;
     @ManyToOne @JsonIgnore
     @JoinColumn(name="projects_id")
     private Projects projects;
     @CreationTimestamp
     private LocalDateTime createdAt;
     @UpdateTimestamp
     private LocalDateTime lastModified;



}
