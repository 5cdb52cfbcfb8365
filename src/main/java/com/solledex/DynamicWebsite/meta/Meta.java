/*
 * Persists SEO data for a page: the menu and sub-menu ids it belongs to, a page title, a meta
 * description and keywords.
 */
package com.solledex.DynamicWebsite.meta;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Entity
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class Meta {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    /**
     * Both ids are plain columns with no mapped relation, so nothing checks that the menu exists.
     */
    private Long menuId;
    private Long SubMenuId;
    private String pageTitle;
    /**
     * Large-object TEXT column, so long descriptions fit.
     */
    @Lob
    @Column(columnDefinition = "TEXT")
    private String metaDescription;
    @Column(columnDefinition = "TEXT")
    private String metaKeyword;
}
