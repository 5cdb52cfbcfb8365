/*
 * Implements sub-sub-category CRUD on top of three Spring Data repositories: its own, plus the
 * main-category and sub-category ones that resolve the parent ids a DTO carries into entities.
 * Incoming DTOs become entities through mapRequestToEntity or updateRequestFromEntity, and stored
 * entities go out through mapToDto, which flattens each parent to its id and name. Each public
 * operation catches its own exceptions, including the RuntimeExceptions thrown for missing rows,
 * and reports them through ApplicationResponse.error. As a result, a failed lookup never reaches
 * save.
 */
package com.solledex.DynamicWebsite.ecomSubSubCategory;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.ecomMainCategory.EcomMainCategory;
import com.solledex.DynamicWebsite.ecomMainCategory.EcomMainCategoryRepository;
import com.solledex.DynamicWebsite.ecomSubCategory.EcomSubCategory;
import com.solledex.DynamicWebsite.ecomSubCategory.EcomSubCategoryRepository;

import java.util.List;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@AllArgsConstructor
public class EcomSubSubCategoryServiceImpl implements EcomSubSubCategoryService {

    private final EcomSubSubCategoryRepository subSubCategoryRepository;
    /**
     * Used only to turn DTO parent ids into entity references during create and update.
     */
    private final EcomMainCategoryRepository mainCategoryRepository;
    private final EcomSubCategoryRepository subCategoryRepository;

    @Override
    public ApplicationResponse<EcomSubSubCategory> createSubSubCategory(EcomSubSubCategoryDto subSubCategoryDto) {
        try {
            // Both parent lookups happen inside this mapping, so an unknown main or sub category
            // id aborts the create before anything is saved.
            EcomSubSubCategory subSubCategory = mapRequestToEntity(subSubCategoryDto);
            EcomSubSubCategory saved = subSubCategoryRepository.save(subSubCategory);
            return ApplicationResponse.success("SubSubCategory created successfully", saved);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while createSubCategory" + e.getMessage());
        }
    }

    /**
     * Builds a new, unsaved entity without copying the DTO's id. The main category is looked up
     * before the sub category, so when both ids are unknown the error names the main category.
     */
    private EcomSubSubCategory mapRequestToEntity(EcomSubSubCategoryDto subSubCategoryDto) {
        EcomMainCategory mainCategory=mainCategoryRepository.findById(subSubCategoryDto.getEcomMainCategoryId())
                .orElseThrow(()->new RuntimeException("MainCategory not found"));
        EcomSubCategory subCategory=subCategoryRepository.findById(subSubCategoryDto.getEcomSubCategoryId())
                .orElseThrow(()->new RuntimeException("SubCategory not found"));
        return EcomSubSubCategory.builder().name(subSubCategoryDto.getName())
                .slug(subSubCategoryDto.getSlug())
                .description(subSubCategoryDto.getDescription())
                .ecomMainCategory(mainCategory)
                .ecomSubCategory(subCategory)

                .build();
    }

    @Override
    public ApplicationResponse<List<EcomSubSubCategoryDto>> findAll() {
        try {
            List<EcomSubSubCategory> subSubCategories = subSubCategoryRepository.findAll();
            // An empty table is reported as an error rather than as a success with an empty list.
            if (subSubCategories.isEmpty())
                return ApplicationResponse.error("SubSubCategory not found");

            // A single row whose parent reference is null makes mapToDto throw, which turns the
            // whole listing into an error response.
            List<EcomSubSubCategoryDto> subSubCategoryDtos = subSubCategories.stream()
                    .map(this::mapToDto)
                    .collect(Collectors.toList());

            return ApplicationResponse.success("Successfully findAll SubSubCategory", subSubCategoryDtos);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findAll" + e.getMessage());
        }
    }

    /**
     * Reads both parent entities through their getters, so each must be non-null. For a row under
     * main category 3 named Clothing, the DTO gets ecomMainCategoryId 3 and ecomMainCategoryname
     * Clothing.
     */
    public EcomSubSubCategoryDto mapToDto(EcomSubSubCategory subSubCategory) {
        return EcomSubSubCategoryDto.builder()
                .id(subSubCategory.getId())
                .name(subSubCategory.getName())
                .slug(subSubCategory.getSlug())
                .description(subSubCategory.getDescription())
                .ecomMainCategoryId(subSubCategory.getEcomMainCategory().getId())
                .ecomMainCategoryname(subSubCategory.getEcomMainCategory().getName())
                .ecomSubCategoryId(subSubCategory.getEcomSubCategory().getId())
                .ecomSubCategoryname(subSubCategory.getEcomSubCategory().getName())
                .build();
    }

    @Override
    public ApplicationResponse<EcomSubSubCategoryDto> findById(Long id) {
        try {
            // A missing id throws here and is caught below, so the caller receives an error
            // response whose text ends in SubSubCategory not found.
            EcomSubSubCategory subSubCategory=subSubCategoryRepository.findById(id)
                    .orElseThrow(()->new RuntimeException("SubSubCategory not found"));
            EcomSubSubCategoryDto subSubCategoryDto=mapToDto(subSubCategory);
            return ApplicationResponse.success("Successfully find SubSubCategory", subSubCategoryDto);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findById" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<EcomSubSubCategory> updateById(EcomSubSubCategoryDto subSubCategoryDto, Long id) {
        try {
            EcomSubSubCategory subSubCategory=subSubCategoryRepository.findById(id)
                    .orElseThrow(()->new RuntimeException("SubSubCategory not found"));
            // The scalar fields are copied first, and save below is reached only after both parent
            // ids resolve.
            updateRequestFromEntity(subSubCategory,subSubCategoryDto);
            // Fetch and set EcomMainCategory and EcomSubCategory
            EcomMainCategory mainCategory=mainCategoryRepository.findById(subSubCategoryDto.getEcomMainCategoryId())
                    .orElseThrow(()->new RuntimeException("MainCategory not found"));
            subSubCategory.setEcomMainCategory(mainCategory);

            EcomSubCategory subCategory=subCategoryRepository.findById(subSubCategoryDto.getEcomSubCategoryId())
                    .orElseThrow(()->new RuntimeException("SubCategory not found"));
            subSubCategory.setEcomSubCategory(subCategory);
            EcomSubSubCategory saved=subSubCategoryRepository.save(subSubCategory);
            return ApplicationResponse.success("SubSubCategory update successfully",saved);

        }
        catch (Exception e){
            return ApplicationResponse.error("An error occurred while update SubSubCategory" +e.getMessage());
        }
    }

    /**
     * Overwrites all three scalar fields unconditionally, so a null name, slug or description in
     * the DTO becomes null on the entity. The id and parent references are left for the caller to
     * set.
     */
    public void updateRequestFromEntity(EcomSubSubCategory subSubCategory,EcomSubSubCategoryDto subSubCategoryDto){
        subSubCategory.setName(subSubCategoryDto.getName());
        subSubCategory.setSlug(subSubCategoryDto.getSlug());
        subSubCategory.setDescription(subSubCategoryDto.getDescription());

    }

    @Override
    public ApplicationResponse<EcomSubSubCategory> deleteById(Long id) {
        try {
            // Looked up first so that an unknown id produces the not-found error response before
            // deleteById is called.
            EcomSubSubCategory subSubCategory=subSubCategoryRepository.findById(id)
                    .orElseThrow(()->new RuntimeException("SubSubCategory not found"));
            subSubCategoryRepository.deleteById(id);
            // A success carries no data because the row is gone.
            return ApplicationResponse.success("SubSubCategory delete successfully",null);

        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while delete" + e.getMessage());
        }
    }
}
