/*
 * Carries a product across the API: pricing, stock, status, SEO fields, offer dates, category ids
 * with their names, and nested lists of key/value attributes and images.
 */
package com.solledex.DynamicWebsite.ecomProduct;

import java.time.LocalDate;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class EcomProductDto {
    private Long id;
    private String productType;
    private String title;
    private String slug;
    private String shortDescription;
    private String longDescription;
    private Double price;
    private Double offerPrice;
    private String sku;
    private String stockStatus;
    private Status status;
    /**
     * Ids and names of each category level travel side by side; nothing here keeps a name in step
     * with its id.
     */
    private Long ecomMainCategoryId;
    private Long ecomSubCategoryId;
    private Long ecomSubSubCategoryId;
    private String ecomMainCategoryName;
    private String ecomSubCategoryName;
    private String ecomSubSubCategoryName;
    private String url;
    private String metaTitle;
    private String metaDescription;
    private String metaKeyword;
    private String position;
    /**
     * quantity is text, not a number, so any arithmetic on it needs parsing first.
     */
    private String quantity;
    private String productCode;
    /**
     * The offer window holds dates only, with no time of day.
     */
    private LocalDate offerstart;
    private LocalDate offerend;
    /**
     * Built without these lists, both fields are null, not empty.
     */
    private List<ProductKeyValuesDto> productKeyValuesDtos;
    private List<EcomMultipleImageDto> ecomMultipleImageDtos;
}
