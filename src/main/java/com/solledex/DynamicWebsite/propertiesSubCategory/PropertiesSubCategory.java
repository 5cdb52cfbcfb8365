/*
 * Persists the middle property category level: each row belongs to one PropertiesMainCategory
 * through main_category_id and owns its list of sub-sub categories, with Hibernate setting
 * creation and modification times.
 */
package com.solledex.DynamicWebsite.propertiesSubCategory;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.solledex.DynamicWebsite.propertiesMainCategory.PropertiesMainCategory;
import com.solledex.DynamicWebsite.propertiesSubSubCategory.PropertiesSubSubCategory;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;

import java.time.LocalDateTime;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.UpdateTimestamp;

@Entity
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PropertiesSubCategory {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String subCategoryName;
    /**
     * position is text, so ordering on it is alphabetical: "10" comes before "2".
     */
    private String position;
    @Column(columnDefinition = "TEXT")
    private String description;
    private Boolean active;
    /**
     * Excluded from JSON, toString and equals, so serializing or comparing a sub-category never
     * reaches its parent.
     */
    @ManyToOne
    @JoinColumn(name = "main_category_id")
    @JsonIgnore
    @ToString.Exclude
    @EqualsAndHashCode.Exclude
    private PropertiesMainCategory mainCategory;
    /**
     * The link is held by each child's propertiesSubCategory field, which must be set. Saving or
     * deleting this row cascades to its children, and removing one from the list deletes it.
     */
    @OneToMany(mappedBy = "propertiesSubCategory", cascade = CascadeType.ALL, orphanRemoval = true)
    @ToString.Exclude
    @EqualsAndHashCode.Exclude
    private List<PropertiesSubSubCategory> subSubCategories;
    /**
     * Set by Hibernate when the row is inserted.
     */
    @CreationTimestamp
    private LocalDateTime createdAt;
    /**
     * Refreshed by Hibernate each time the row is updated.
     */
    @UpdateTimestamp
    private LocalDateTime lastModified;
}
