/*
 * Persists the middle product category level: each row belongs to one MainCategory through
 * main_category_id and owns its SubSubCategory children, with Hibernate filling creation and
 * modification times.
 */
package com.solledex.DynamicWebsite.productSubCategory;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.solledex.DynamicWebsite.productMainCategory.MainCategory;
import com.solledex.DynamicWebsite.productSubsubCategory.SubSubCategory;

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
public class SubCategory {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String subCategoryName;
    /**
     * position is text, so sorting on it is alphabetical: "10" comes before "2".
     */
    private String position;
    @Column(columnDefinition = "TEXT")
    private String description;
    private Boolean active;
    /**
     * Left out of JSON, toString and equals, so output and comparison never walk up into the main
     * category.
     */
    @ManyToOne
    @JoinColumn(name = "main_category_id")
    @JsonIgnore
    @ToString.Exclude
    @EqualsAndHashCode.Exclude
    private MainCategory mainCategory;
    /**
     * The link lives on SubSubCategory's subCategory field, which each child must have set. Saving
     * or deleting this sub-category cascades to its children, and a child dropped from the list is
     * deleted.
     */
    @OneToMany(mappedBy = "subCategory", cascade = CascadeType.ALL, orphanRemoval = true)
    @ToString.Exclude
    @EqualsAndHashCode.Exclude
    private List<SubSubCategory> subSubCategories;
    /**
     * Filled by Hibernate at insert.
     */
    @CreationTimestamp
    private LocalDateTime createdAt;
    /**
     * Refreshed by Hibernate on each update of the row.
     */
    @UpdateTimestamp
    private LocalDateTime lastModified;
}
