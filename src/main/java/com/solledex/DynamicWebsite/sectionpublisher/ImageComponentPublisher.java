/*
 * JPA entity for a published image component: text content, title, alt text, an image URL and a
 * list of Cta values, each tied to one SectionImplementationPublisher. The database assigns id
 * through an identity column, so it is null until the first save, and Hibernate fills createdAt on
 * insert and lastModified on every update. Lombok generates accessors, equals, hashCode, toString,
 * a builder and both constructors.
 */
package com.solledex.DynamicWebsite.sectionpublisher;

import com.solledex.DynamicWebsite.sectionimpl.Cta;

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

@AllArgsConstructor
@Builder
@Data
@NoArgsConstructor
@Entity
public class ImageComponentPublisher {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    @Lob
    @Column(columnDefinition = "Text")
    private String content;
    /**
     * The Cta values are stored as rows in image_component_publisher_ctas, linked to this entity's
     * id, not as a separate entity with its own lifecycle.
     */
    @ElementCollection
    @CollectionTable(name = "image_component_publisher_ctas")
    private List<Cta> ctas;

    private String title;

    private String altName;
    private String imageurl;
    /**
     * This side owns the relation: the foreign key lives in the page_componentPublisher_id column
     * of this entity's table.
     */
    @ManyToOne
    @JoinColumn(name = "page_componentPublisher_id")
    private SectionImplementationPublisher implementationPublisher;
    @CreationTimestamp
    private LocalDateTime createdAt;

    @UpdateTimestamp
    private LocalDateTime lastModified;

}
