/*
 * Persistent top-level product category stored through JPA, with Lombok generating accessors,
 * builder and constructors. It owns its subcategories, and two kinds of section records link to it
 * and hold the join tables.
 */
package com.solledex.DynamicWebsite.productMainCategory;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.solledex.DynamicWebsite.productSubCategory.SubCategory;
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

@Entity
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class MainCategory {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String mainCategoryName;
    private String position;
    private Boolean active;
    /**
     * SubCategory holds the foreign key in its mainCategory field. With cascade ALL and
     * orphanRemoval, saving or deleting a category does the same to its subcategories, and
     * removing one from this list deletes that row.
     */
    @OneToMany(mappedBy = "mainCategory", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<SubCategory> subCategories;

    @CreationTimestamp
    private LocalDateTime createdAt;
    @UpdateTimestamp
    private LocalDateTime lastModified;

    /**
     * Inverse side of a many-to-many link whose owning class holds the join table; JsonIgnore
     * keeps this list out of JSON output.
     */
    @ManyToMany(mappedBy = "mainCategories")
    @JsonIgnore
    private List<SectionImplementation> sectionImplementations;
    @ManyToMany(mappedBy = "mainCategories")
    @JsonIgnore
    private List<SectionImplementationPublisher> publisherSections;


}
