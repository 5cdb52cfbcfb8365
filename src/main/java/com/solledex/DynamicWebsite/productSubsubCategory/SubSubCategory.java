/*
 * Persists the lowest product category level, linked to both a MainCategory and a SubCategory
 * through separate foreign-key columns. Hibernate fills the creation and modification times.
 */
package com.solledex.DynamicWebsite.productSubsubCategory;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.solledex.DynamicWebsite.productMainCategory.MainCategory;
import com.solledex.DynamicWebsite.productSubCategory.SubCategory;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;

import java.time.LocalDateTime;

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
public class SubSubCategory {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String subSubCategoryName;
    /**
     * Text, so ordering on it is alphabetical: "10" sorts before "2".
     */
    private String position;
    @Column(columnDefinition = "TEXT")
    private String description;
    private Boolean active;
    /**
     * Set independently of subCategory; nothing here checks that the two links agree.
     */
    @ManyToOne
    @JoinColumn(name = "main_category_id")
    @JsonIgnore
    @ToString.Exclude
    @EqualsAndHashCode.Exclude
    private MainCategory mainCategory;
    /**
     * This is the field SubCategory.subSubCategories maps by, so it must be set for a child to
     * appear in its parent's list.
     */
    @ManyToOne
    @JoinColumn(name = "sub_category_id")
    @JsonIgnore
    @ToString.Exclude
    @EqualsAndHashCode.Exclude
    private SubCategory subCategory;
    /**
     * Filled by Hibernate at insert.
     */
    @CreationTimestamp
    private LocalDateTime createdAt;
    /**
     * Refreshed by Hibernate on each update.
     */
    @UpdateTimestamp
    private LocalDateTime lastModified;
}
