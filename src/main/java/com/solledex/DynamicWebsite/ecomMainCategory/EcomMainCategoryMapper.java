/*
 * Converts between main-category entities and DTOs in three directions: a new entity from a
 * request DTO, a nested response DTO from an entity, and an in-place update of an existing entity
 * from a DTO. Only name, slug and description cross from DTO to entity; ids and child collections
 * are not copied that way. The response direction walks the sub-category and sub-sub-category
 * collections and copies parent ids and names into each child DTO, so a child can be read on its
 * own.
 */
package com.solledex.DynamicWebsite.ecomMainCategory;

import com.solledex.DynamicWebsite.ecomSubCategory.EcomSubCategoryDto;
import com.solledex.DynamicWebsite.ecomSubSubCategory.EcomSubSubCategoryDto;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.NoArgsConstructor;

import org.springframework.stereotype.Component;

@Component
@NoArgsConstructor
public class EcomMainCategoryMapper {

    /**
     * Builds a new entity from the three text fields only; id and children are not set here, so
     * the repository save in the service treats it as a new category.
     */
    public EcomMainCategory mapRequestToEntity(EcomMainCategoryDto mainCategoryDto) {
        return EcomMainCategory.builder()
                .name(mainCategoryDto.getName())
                .slug(mainCategoryDto.getSlug())
                .description(mainCategoryDto.getDescription())
                .build();
    }

    public EcomMainCategoryDto mapToDto(EcomMainCategory mainCategory) {
        // Starts as an empty list, so a category whose sub-category collection is null still maps
        // to an empty list rather than null.
        List<EcomSubCategoryDto> subCategoryDtos = new ArrayList<>();

        if (mainCategory.getEcomSubCategories() != null) {
            subCategoryDtos = mainCategory.getEcomSubCategories().stream().map(sub -> {
                // Map subsubcategories
                List<EcomSubSubCategoryDto> subSubCategoryDtos = new ArrayList<>();
                // Same null guard one level down: for a category with two subs, where one has a
                // null sub-sub collection, that sub gets an empty list and the other gets its
                // mapped children.
                if (sub.getSubSubCategories() != null) {
                    // Each sub-sub DTO takes both ancestors' ids and names from the enclosing
                    // lambda variables rather than from the sub-sub entity.
                    subSubCategoryDtos = sub.getSubSubCategories().stream().map(subSub ->
                            EcomSubSubCategoryDto.builder()
                                    .id(subSub.getId())
                                    .name(subSub.getName())
                                    .slug(subSub.getSlug())
                                    .description(subSub.getDescription())
                                    .ecomMainCategoryId(mainCategory.getId())
                                    .ecomMainCategoryname(mainCategory.getName())
                                    .ecomSubCategoryId(sub.getId())
                                    .ecomSubCategoryname(sub.getName())
                                    .build()
                    ).collect(Collectors.toList());
                }

                // Build EcomSubCategoryDto
                return EcomSubCategoryDto.builder()
                        .id(sub.getId())
                        .name(sub.getName())
                        .slug(sub.getSlug())
                        .description(sub.getDescription())
                        .ecomSubSubCategoryDtos(subSubCategoryDtos)
                        .ecomMainCategoryId(mainCategory.getId())
                        .ecomMainCategoryname(mainCategory.getName())
                        .build();
            }).collect(Collectors.toList());
        }

        return EcomMainCategoryDto.builder()
                .id(mainCategory.getId())
                .name(mainCategory.getName())
                .slug(mainCategory.getSlug())
                .description(mainCategory.getDescription())
                .ecomSubCategoryDtos(subCategoryDtos)
                .build();
    }

    /**
     * Writes the DTO's values onto the existing entity; all three fields are copied
     * unconditionally, so a null in the DTO clears the stored value.
     */
    public void updateRequestFromEntity(EcomMainCategory mainCategory,  EcomMainCategoryDto mainCategoryDto) {
        mainCategory.setName(mainCategoryDto.getName());
        mainCategory.setSlug(mainCategoryDto.getSlug());
        mainCategory.setDescription(mainCategoryDto.getDescription());
    }
}
