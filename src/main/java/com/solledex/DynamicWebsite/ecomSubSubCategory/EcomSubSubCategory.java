/*
 * Persists the third category level. Each row links separately to a main category and a
 * sub-category, and it is the inverse side of two many-to-many links from section types. Hibernate
 * fills the creation and update times.
 */
package com.solledex.DynamicWebsite.ecomSubSubCategory;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.solledex.DynamicWebsite.ecomMainCategory.EcomMainCategory;
import com.solledex.DynamicWebsite.ecomSubCategory.EcomSubCategory;
import com.solledex.DynamicWebsite.sectionimpl.SectionImplementation;
import com.solledex.DynamicWebsite.sectionpublisher.SectionImplementationPublisher;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.ManyToOne;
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
@Table(name = "ecom_sub_sub_category")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class EcomSubSubCategory {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String name;
    private String slug;
    /**
     * TEXT column, so descriptions are not held to the default string length.
     */
    @Column(columnDefinition = "TEXT")
    private String description;
    /**
     * Set once at insert; updatable = false keeps it out of every UPDATE statement.
     */
    @CreationTimestamp
    @Column(name = "created_at", updatable = false)
    private LocalDateTime createdAt;
    /**
     * Refreshed by Hibernate each time the row is updated.
     */
    @UpdateTimestamp
    @Column(name = "updated_at")
    private LocalDateTime updatedAt;
    /**
     * The main and sub-category links are set independently; nothing here checks that the chosen
     * sub-category belongs to the chosen main category.
     */
    @JsonIgnore
    @ManyToOne
    @JoinColumn(name = "ecom_main_category_id")
    private EcomMainCategory ecomMainCategory;
    @JsonIgnore
    @ManyToOne
    @JoinColumn(name = "ecom_sub_category_id")
    private EcomSubCategory ecomSubCategory;
    /**
     * The owning side is SectionImplementation's ecomSubSubCategories field, so changing only this
     * list writes nothing to the join table.
     */
    @JsonIgnore
    @ManyToMany(mappedBy = "ecomSubSubCategories")
    private List<SectionImplementation> sectionImplementations;
    /**
     * Likewise owned by SectionImplementationPublisher's ecomSubSubCategories field; update that
     * side to persist a link.
     */
    @JsonIgnore
    @ManyToMany(mappedBy = "ecomSubSubCategories")
    private List<SectionImplementationPublisher> publisherSections;
}
