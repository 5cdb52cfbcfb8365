/*
 * JPA entity for a top-level property category, which owns its sub-categories and is linked from
 * both kinds of section without being their owner. Hibernate stamps it on insert and update, and
 * Jackson serialises it with both section links hidden.
 */
package com.solledex.DynamicWebsite.propertiesMainCategory;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.solledex.DynamicWebsite.propertiesSubCategory.PropertiesSubCategory;
import com.solledex.DynamicWebsite.sectionimpl.SectionImplementation;
import com.solledex.DynamicWebsite.sectionpublisher.SectionImplementationPublisher;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.OneToMany;

import java.time.LocalDateTime;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.UpdateTimestamp;

@Data
@Entity
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class PropertiesMainCategory {
    /**
     * Filled by the database identity column on insert, so it stays null on a new instance until
     * it is saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String mainCategoryName;
    private String position;
    private Boolean active;

    /**
     * The child's mainCategory field owns this link; cascade ALL with orphanRemoval saves or
     * deletes children along with this category, and deletes any child removed from this list.
     */
    @OneToMany(mappedBy = "mainCategory", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<PropertiesSubCategory> propertiesSubCategories;

    /**
     * Hibernate sets this once on insert.
     */
    @CreationTimestamp
    private LocalDateTime createdAt;

    /**
     * Hibernate refreshes this on each update.
     */
    @UpdateTimestamp
    private LocalDateTime lastModified;


    // JsonIgnore will prevent the display of the section implementation on the front end
    @JsonIgnore
    @ManyToMany(mappedBy = "propertyMainCategories")
    private List<SectionImplementation> sectionImplementations;

    /**
     * This is the inverse side of the propertyMainCategories link on
     * SectionImplementationPublisher, so changes must be made from there to be stored.
     */
    @JsonIgnore
    @ManyToMany(mappedBy = "propertyMainCategories")
    private List< SectionImplementationPublisher> publisherSections;

}
