/*
 * JPA entity for a top-level shop category in table ecom_main_category, with name, slug, a TEXT
 * description and timestamps managed by Hibernate. It is the inverse side of its links to
 * sub-categories and to two kinds of page sections.
 */
package com.solledex.DynamicWebsite.ecomMainCategory;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.solledex.DynamicWebsite.ecomSubCategory.EcomSubCategory;
import com.solledex.DynamicWebsite.sectionimpl.SectionImplementation;
import com.solledex.DynamicWebsite.sectionpublisher.SectionImplementationPublisher;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.time.LocalDateTime;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.UpdateTimestamp;

@Entity
@Table(name = "ecom_main_category")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class EcomMainCategory {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String name;
    private String slug;
    @Column(columnDefinition = "TEXT")
    private String description;
    /**
     * Hibernate fills this on insert, and updatable=false keeps later updates from changing it.
     */
    @CreationTimestamp
    @Column(name = "created_at", updatable = false)
    private LocalDateTime createdAt;
    /**
     * Hibernate refreshes this value each time the row is updated.
     */
    @UpdateTimestamp
    @Column(name = "updated_at")
    private LocalDateTime updatedAt;
    /**
     * EcomSubCategory.ecomMainCategory owns the foreign key, so adding to this list alone stores
     * nothing; unlike the two section lists, it is included in JSON.
     */
    @OneToMany(mappedBy = "ecomMainCategory")
    private List<EcomSubCategory> ecomSubCategories;
    /**
     * This is the inverse side of the many-to-many owned by
     * SectionImplementation.ecomMainCategories, hidden from JSON.
     */
    @JsonIgnore
    @ManyToMany(mappedBy = "ecomMainCategories")
    private List<SectionImplementation> sectionImplementations;
    /**
     * This is the inverse side of the many-to-many owned by
     * SectionImplementationPublisher.ecomMainCategories, also hidden from JSON.
     */
    @JsonIgnore
    @ManyToMany(mappedBy = "ecomMainCategories")
    private List<SectionImplementationPublisher> publisherSections;
}
