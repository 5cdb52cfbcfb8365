/*
 * JPA entity for a category row that sits under both a main category and a sub category, reached
 * through two many-to-one foreign keys. Hibernate fills its creation and last-modified times.
 * Lombok generates accessors, equals, hashCode, toString and a builder. Both parent links are left
 * out of JSON, toString and equality, so serialising or comparing a row never walks into its
 * parents.
 */
package com.solledex.DynamicWebsite.propertiesSubSubCategory;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.solledex.DynamicWebsite.propertiesMainCategory.PropertiesMainCategory;
import com.solledex.DynamicWebsite.propertiesSubCategory.PropertiesSubCategory;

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
public class PropertiesSubSubCategory {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String subSubCategoryName;
    /**
     * Stored as a string, so any ordering by this column sorts as text: "10" comes before "2".
     */
    private String position;
    /**
     * TEXT lets descriptions run past the default VARCHAR length.
     */
    @Column(columnDefinition = "TEXT")
    private String description;
    private Boolean active;
    @ManyToOne
    @JoinColumn(name = "main_category_id")
    @JsonIgnore
    @ToString.Exclude
    @EqualsAndHashCode.Exclude
    private PropertiesMainCategory mainCategory;
    @ManyToOne
    @JoinColumn(name = "sub_category_id")
    @JsonIgnore
    @ToString.Exclude
    @EqualsAndHashCode.Exclude
    private PropertiesSubCategory propertiesSubCategory;
    /**
     * Set once by Hibernate on insert, while lastModified is refreshed on each update.
     */
    @CreationTimestamp
    private LocalDateTime createdAt;
    @UpdateTimestamp
    private LocalDateTime lastModified;
}
