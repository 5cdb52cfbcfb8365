/*
 * Maps one row of table ecom_product with JPA, holding product text, prices, SEO and stock fields,
 * category IDs kept as plain numbers rather than relations, and two child lists that saving and
 * deleting the product cascade to.
 */
package com.solledex.DynamicWebsite.ecomProduct;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.UpdateTimestamp;

@Entity
@Table(name = "ecom_product")
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class EcomProduct {

    // Primary ID
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private String productType;

    // Basic product info
    private String title;

    private String slug;

    /**
     * Declared as a TEXT column instead of the provider's default string column type, so long
     * content fits.
     */
    @Column(columnDefinition = "TEXT")
    private String shortDescription;

    @Column(columnDefinition = "TEXT")
    private String longDescription;

    private Double price;

    private Double offerPrice;

    // Inventory
    private String sku;

    private String stockStatus;

    // Status
    @Enumerated(EnumType.STRING)
    private Status status;

    // Foreign-key IDs (mapped manually)
    private Long ecomMainCategoryId;

    private Long ecomSubCategoryId;

    private Long ecomSubSubCategoryId;

    // SEO information
    private String url;
    private String metaTitle;

    @Column(columnDefinition = "TEXT")
    private String metaDescription;

    @Column(columnDefinition = "TEXT")
    private String metaKeyword;

    // Position / Quantity / Product-Code
    private String position;

    private String quantity;

    private String productCode;

    /**
     * The offer window is kept as dates only, with no time of day.
     */
    private java.time.LocalDate offerstart;

    private java.time.LocalDate offerend;

    /**
     * The image side holds the foreign key through its ecomProduct field; Builder.Default keeps
     * this an empty list when the builder sets no images, and images removed from the list are
     * deleted.
     */
    @OneToMany(mappedBy = "ecomProduct", cascade = CascadeType.ALL, orphanRemoval = true)
    @Builder.Default
    private List<EcomMultipleImage> ecomMultipleImages = new ArrayList<>();

    /**
     * Hibernate fills this on insert, and updatable=false keeps later updates from rewriting it.
     */
    @CreationTimestamp
    @Column(name = "created_at", updatable = false)
    private LocalDateTime createdAt;

    /**
     * Hibernate refreshes this on every update of the row.
     */
    @UpdateTimestamp
    @Column(name = "updated_at")
    private LocalDateTime updatedAt;

    /**
     * Same ownership, cascade and orphan rules as the image list above.
     */
    @OneToMany(mappedBy = "ecomProduct", cascade = CascadeType.ALL, orphanRemoval = true)
    @Builder.Default
    private List<ProductKeyValues> productKeyValues = new ArrayList<>();

}
