/*
 * Persists a portfolio project with its title, descriptions, main image and SEO fields, holds
 * client and category ids as plain numbers, and owns its image list.
 */
package com.solledex.DynamicWebsite.projects;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;
import jakarta.persistence.OneToMany;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Entity
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class Projects {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String title;
    /**
     * clientid and categoryid are plain columns with no mapped relation, so nothing checks that
     * they exist.
     */
    private Long clientid;
    @Lob
    @Column(columnDefinition = "TEXT")
    private String description;
    private Long categoryid;
    private String hoverclass;
    private String sortDescription;
    private String mainImage;
    /**
     * Each Image's projects field holds the link and must be set. Images cascade with the project,
     * and one dropped from the list is deleted.
     */
    @OneToMany(mappedBy = "projects", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<Image> images;
    private String metaKeyword;
    private String metaTitle;
    /**
     * Large-object TEXT column, like description above.
     */
    @Lob
    @Column(columnDefinition = "TEXT")
    private String metaDescription;
}
