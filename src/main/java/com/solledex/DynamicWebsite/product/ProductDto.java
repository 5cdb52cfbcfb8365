/*
 * Carries one product's data between layers, with category ids paired with their names, page meta
 * fields, and nested image and section lists. Lombok generates accessors, equality, a builder and
 * both constructors.
 */
package com.solledex.DynamicWebsite.product;

import com.solledex.DynamicWebsite.sectionimpl.SectionImplementationDto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor takes fields in declaration order, so reordering them changes its
 * positional parameters.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ProductDto {

    private Long id;
    private String productName;
    private String productCode;
    private Long mainCategoryId;
    private Long subCategoryId;
    private Long subSubCategoryId;
    private String mainCategoryName;
    private String subCategoryName;
    private String subSubCategoryName;
    private String mainbanner;
    private String metaTitle;
    private String metaDescription;
    private String hoverclass;
    /**
     * Lists not set through the builder stay null.
     */
    private List<ProductImageDto> productImageDto;
    private List<SectionImplementationDto> sectionImplementationDtos;
    private List<ProductMultipleImageDto> productMultipleImageDtos;
    private String url;
    private String metaKeyword;

}
