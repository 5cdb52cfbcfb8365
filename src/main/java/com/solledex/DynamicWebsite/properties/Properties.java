/*
 * JPA entity for one property listing: plot details, price and area with unit labels and unit ids,
 * category ids, SEO meta fields and a URL, plus its images and amenities. Lombok generates the
 * accessors, builder and both constructors.
 */
package com.solledex.DynamicWebsite.properties;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.Lob;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OneToOne;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Entity
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class Properties {
    /**
     * The database assigns the id on insert (IDENTITY), so it stays null until the entity is
     * persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private String projectName;
    private String totalPlotArea;
    private String location;
    private String soilType;
    private Boolean waterSource;
    private Boolean electricity;
    private String price;
    private String address;
    private Boolean emi;
    @Lob
    @Column(columnDefinition = "TEXT")
    private String description;

    /**
     * Categories are plain ids, not mapped relations, so no foreign key is declared for them.
     */
    private Long propertiesMainCategoryId;
    private Long propertiesSubCategoryId;
    private Long propertiesSubSubCategoryId;

    /**
     * The images own the foreign key. Removing an image from this list deletes its row, and saving
     * or deleting the property cascades to its images.
     */
    @OneToMany(mappedBy = "properties", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<PropertiesMultipleImage> propertiesMultipleImages;

    /**
     * The amenities row is joined through the amenities_id column and receives every cascaded
     * operation.
     */
    @OneToOne(cascade = CascadeType.ALL)
    @JoinColumn(name = "amenities_id")
    private Amenities amenities;
    private String metaTitle;

    @Column(columnDefinition = "TEXT")
    private String metaDescription;

    /**
     * Each unit is stored both as a text label and as an id, and nothing here keeps the two in
     * step.
     */
    private String area;
    private String priceUnit;
    private String areaUnit;
    private String totalPlotAreaUnit;
    private Boolean status;
    private Long priceUnitId;
    private Long areaUnitId;
    private Long totalPlotAreaUnitId;

    private String url;

    @Column(columnDefinition = "TEXT")
    private String metaKeyword;
}
