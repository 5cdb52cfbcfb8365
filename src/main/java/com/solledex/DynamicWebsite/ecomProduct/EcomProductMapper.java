/*
 * Converts between the product DTO and the product entity in three ways: building a new entity
 * from a request, building a response from a stored entity, and copying request fields onto an
 * existing entity. Only the response direction touches the database, looking up the three category
 * levels by id to fill in display names and flattening the key-value and media children into DTOs.
 * Neither request direction reads the id, the category names or the child lists from the DTO, so
 * none of those are set on the entity here.
 */
package com.solledex.DynamicWebsite.ecomProduct;

import com.solledex.DynamicWebsite.ecomMainCategory.EcomMainCategory;
import com.solledex.DynamicWebsite.ecomMainCategory.EcomMainCategoryRepository;
import com.solledex.DynamicWebsite.ecomSubCategory.EcomSubCategory;
import com.solledex.DynamicWebsite.ecomSubCategory.EcomSubCategoryRepository;
import com.solledex.DynamicWebsite.ecomSubSubCategory.EcomSubSubCategory;
import com.solledex.DynamicWebsite.ecomSubSubCategory.EcomSubSubCategoryRepository;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Component;

@Component
@AllArgsConstructor
public class EcomProductMapper {

    /**
     * Used only by mapEntityToDto, with one lookup per non-null category id.
     */
    private final EcomMainCategoryRepository ecomMainCategoryRepository;
    private final EcomSubCategoryRepository ecomSubCategoryRepository;
    private final EcomSubSubCategoryRepository ecomSubSubCategoryRepository;

    /**
     * Builds a new entity from the request's scalar fields and category ids; the DTO id, category
     * names and child lists are not copied.
     */
    public EcomProduct mapRequestToEntity(EcomProductDto ecomProductDto) {
        return EcomProduct.builder()
                .productType(ecomProductDto.getProductType())
                .title(ecomProductDto.getTitle())
                .slug(ecomProductDto.getSlug())
                .shortDescription(ecomProductDto.getShortDescription())
                .longDescription(ecomProductDto.getLongDescription())
                .price(ecomProductDto.getPrice())
                .offerPrice(ecomProductDto.getOfferPrice())
                .sku(ecomProductDto.getSku())
                .stockStatus(ecomProductDto.getStockStatus())
                .status(ecomProductDto.getStatus())
                .ecomMainCategoryId(ecomProductDto.getEcomMainCategoryId())
                .ecomSubCategoryId(ecomProductDto.getEcomSubCategoryId())
                .ecomSubSubCategoryId(ecomProductDto.getEcomSubSubCategoryId())
                .url(ecomProductDto.getUrl())
                .metaKeyword(ecomProductDto.getMetaKeyword())
                .metaTitle(ecomProductDto.getMetaTitle())
                .metaDescription(ecomProductDto.getMetaDescription())
                .productCode(ecomProductDto.getProductCode())
                .position(ecomProductDto.getPosition())
                .quantity(ecomProductDto.getQuantity())
                .offerstart(ecomProductDto.getOfferstart())
                .offerend(ecomProductDto.getOfferend())
                .build();
    }

    /**
     * Each call can issue up to three category queries, so mapping a list of 20 products may run
     * up to 60 lookups.
     */
    public EcomProductDto mapEntityToDto(EcomProduct ecomProduct) {
        // A null entity maps to null instead of throwing.
        if (ecomProduct == null) return null;

        // A category id that is null, or that points to no row, leaves the matching name null in
        // the result instead of failing.
        EcomMainCategory ecomMainCategory = null;
        if (ecomProduct.getEcomMainCategoryId() != null) {
            ecomMainCategory = ecomMainCategoryRepository.findById(ecomProduct.getEcomMainCategoryId()).orElse(null);
        }
        EcomSubCategory ecomSubCategory = null;
        if (ecomProduct.getEcomSubCategoryId() != null) {
            ecomSubCategory = ecomSubCategoryRepository.findById(ecomProduct.getEcomSubCategoryId()).orElse(null);
        }
        EcomSubSubCategory ecomSubSubCategory = null;
        if (ecomProduct.getEcomSubSubCategoryId() != null) {
            ecomSubSubCategory = ecomSubSubCategoryRepository.findById(ecomProduct.getEcomSubSubCategoryId()).orElse(null);
        }

        // A null child list becomes an empty list, so the response never holds null here; toList()
        // makes a mapped list unmodifiable, while the empty fallback is a mutable ArrayList.
        List<ProductKeyValuesDto> productKeyValuesDtos = ecomProduct.getProductKeyValues() == null ? new ArrayList<>() :
                ecomProduct.getProductKeyValues().stream().map(pk -> {
                    ProductKeyValuesDto dto = new ProductKeyValuesDto();
                    dto.setId(pk.getId());
                    dto.setKeyName(pk.getKeyName());
                    dto.setKeyValue(pk.getKeyValue());
                    return dto;
                }).toList();

        // Media entries are copied field by field in the entity list's order, e.g. two stored
        // images give two DTOs carrying the same ids and positions.
        List<EcomMultipleImageDto> multipleImageDtos = ecomProduct.getEcomMultipleImages() == null ? new ArrayList<>() :
                ecomProduct.getEcomMultipleImages().stream().map(img -> {
                    EcomMultipleImageDto dto = new EcomMultipleImageDto();
                    dto.setId(img.getId());
                    dto.setImageUrl(img.getImageUrl());
                    dto.setPosition(img.getPosition());
                    dto.setVideoUrl(img.getVideoUrl());
                    dto.setOriginalName(img.getOriginalName());
                    dto.setFileType(img.getFileType());
                    return dto;
                }).toList();

        // The response holds both category ids and their looked-up names, so a set id whose
        // category no longer exists shows a null name next to it.
        return EcomProductDto.builder()
                .id(ecomProduct.getId())
                .productType(ecomProduct.getProductType())
                .title(ecomProduct.getTitle())
                .slug(ecomProduct.getSlug())
                .shortDescription(ecomProduct.getShortDescription())
                .longDescription(ecomProduct.getLongDescription())
                .price(ecomProduct.getPrice())
                .offerPrice(ecomProduct.getOfferPrice())
                .sku(ecomProduct.getSku())
                .stockStatus(ecomProduct.getStockStatus())
                .status(ecomProduct.getStatus())
                .url(ecomProduct.getUrl())
                .ecomMainCategoryId(ecomProduct.getEcomMainCategoryId())
                .ecomSubCategoryId(ecomProduct.getEcomSubCategoryId())
                .ecomSubSubCategoryId(ecomProduct.getEcomSubSubCategoryId())
                .ecomMainCategoryName(ecomMainCategory != null ? ecomMainCategory.getName() : null)
                .ecomSubCategoryName(ecomSubCategory != null ? ecomSubCategory.getName() : null)
                .ecomSubSubCategoryName(ecomSubSubCategory != null ? ecomSubSubCategory.getName() : null)
                .productKeyValuesDtos(productKeyValuesDtos)
                .ecomMultipleImageDtos(multipleImageDtos)
                .metaKeyword(ecomProduct.getMetaKeyword())
                .metaTitle(ecomProduct.getMetaTitle())
                .metaDescription(ecomProduct.getMetaDescription())
                .productCode(ecomProduct.getProductCode())
                .position(ecomProduct.getPosition())
                .quantity(ecomProduct.getQuantity())
                .offerstart(ecomProduct.getOfferstart())
                .offerend(ecomProduct.getOfferend())
                .build();
    }

    /**
     * Copies request values onto an existing entity in place, overwriting every listed field even
     * when the request value is null, so a field absent from the request ends up null; the id and
     * child lists are left as they were.
     */
    public void updateRequestFromEntity(EcomProduct ecomProduct, EcomProductDto ecomProductDto) {
        ecomProduct.setProductType(ecomProductDto.getProductType());
        ecomProduct.setTitle(ecomProductDto.getTitle());
        ecomProduct.setSlug(ecomProductDto.getSlug());
        ecomProduct.setShortDescription(ecomProductDto.getShortDescription());
        ecomProduct.setLongDescription(ecomProductDto.getLongDescription());
        ecomProduct.setPrice(ecomProductDto.getPrice());
        ecomProduct.setOfferPrice(ecomProductDto.getOfferPrice());
        ecomProduct.setSku(ecomProductDto.getSku());
        ecomProduct.setStockStatus(ecomProductDto.getStockStatus());
        ecomProduct.setStatus(ecomProductDto.getStatus());
        ecomProduct.setEcomMainCategoryId(ecomProductDto.getEcomMainCategoryId());
        ecomProduct.setEcomSubCategoryId(ecomProductDto.getEcomSubCategoryId());
        ecomProduct.setEcomSubSubCategoryId(ecomProductDto.getEcomSubSubCategoryId());
        ecomProduct.setUrl(ecomProductDto.getUrl());
        ecomProduct.setMetaTitle(ecomProductDto.getMetaTitle());
        ecomProduct.setMetaKeyword(ecomProductDto.getMetaKeyword());
        ecomProduct.setMetaDescription(ecomProductDto.getMetaDescription());
        ecomProduct.setProductCode(ecomProductDto.getProductCode());
        ecomProduct.setPosition(ecomProductDto.getPosition());
        ecomProduct.setQuantity(ecomProductDto.getQuantity());
        ecomProduct.setOfferstart(ecomProductDto.getOfferstart());
        ecomProduct.setOfferend(ecomProductDto.getOfferend());
    }
}
