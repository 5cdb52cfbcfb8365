/*
 * Maps one image block of a section implementation to a table row: a title, image URL, alt name,
 * long text body and a list of calls to action, with Hibernate stamping creation and modification
 * times itself.
 */
package com.solledex.DynamicWebsite.sectionimpl;

import com.fasterxml.jackson.annotation.JsonIgnore;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.Lob;
import jakarta.persistence.ManyToOne;

import java.time.LocalDateTime;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.UpdateTimestamp;

@Entity
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor

public class ImageComponent {
    /**
     * The database assigns the key through an identity column, so id stays null until the row is
     * inserted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long fileid;
    private String title; 
    private String imageurl;
    /**
     * Mapped to a Text column so long bodies are not limited to the default string length.
     */
    @Lob
    @Column(columnDefinition = "Text")
    private String content;
    /**
     * CTA values sit in their own table image_component_ctas, one row per entry, linked back to
     * this image.
     */
    @ElementCollection
    @CollectionTable(name = "image_component_ctas")
    private List<Cta> ctas;
    private String altName;
    /**
     * Many images can point at one section through page_component_id; JsonIgnore keeps that parent
     * out of serialized JSON.
     */
    @ManyToOne
    @JsonIgnore
    @JoinColumn(name = "page_component_id")
    private SectionImplementation implementation;
    @CreationTimestamp
    private LocalDateTime createdAt;
    @UpdateTimestamp
    private LocalDateTime lastModified;
}
