/*
 * Implements sub-category operations on two repositories: writes copy DTO fields onto an entity,
 * resolve the parent main category by id and save, while reads convert entities back to DTOs
 * through mapToDto. Each of the five interface operations catches any exception and returns
 * ApplicationResponse.error with the exception message appended, so failures reach callers only
 * through the response, never as thrown exceptions.
 */
package com.solledex.DynamicWebsite.ecomSubCategory;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.ecomMainCategory.EcomMainCategory;
import com.solledex.DynamicWebsite.ecomMainCategory.EcomMainCategoryRepository;

import java.util.List;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@AllArgsConstructor
public class EcomSubCategoryServiceImpl implements EcomSubCategoryService {
    /**
     * Both repositories are injected through the constructor that Lombok generates for these final
     * fields.
     */
    private final EcomSubCategoryRepository subCategoryRepository;
    private final EcomMainCategoryRepository mainCategoryRepository;

    @Override
    public ApplicationResponse<EcomSubCategory> createSubCategory(EcomSubCategoryDto subCategoryDto) {
        try {

            // Only name, slug and description are copied, so any id in the DTO is ignored; the
            // parent is attached below.
            EcomSubCategory entity = mapRequestToEntity(subCategoryDto);

            // A missing parent throws here and lands in the catch, so nothing is saved; a null
            // ecomMainCategoryId makes Spring Data's findById throw IllegalArgumentException, with
            // the same result.
            EcomMainCategory mainCategory = mainCategoryRepository.findById(subCategoryDto.getEcomMainCategoryId())
                    .orElseThrow(() -> new RuntimeException("MainCategory not found"));

            entity.setEcomMainCategory(mainCategory);
            EcomSubCategory saved = subCategoryRepository.save(entity);
            return ApplicationResponse.success("SubCategory created successfully", saved);

        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while createSubCategory" + e.getMessage());
        }

    }

    // Request mapping to entity
    private EcomSubCategory mapRequestToEntity(EcomSubCategoryDto subCategoryDto) {
        return EcomSubCategory.builder()
                .name(subCategoryDto.getName())
                .slug(subCategoryDto.getSlug())
                .description(subCategoryDto.getDescription())
                .build();
    }

    @Override
    public ApplicationResponse<List<EcomSubCategoryDto>> findAll() {
        try {
            List<EcomSubCategory> subCategories = subCategoryRepository.findAll();
            // An empty table is reported as an error, not as a success with an empty list.
            if (subCategories.isEmpty()) {
                return ApplicationResponse.error("SubCategory not found");
            }
            // mapToDto reads each parent category, so a single sub-category without one throws
            // NullPointerException and turns the whole call into an error response.
            List<EcomSubCategoryDto> subCategoryDtos = subCategories.stream().map(this::mapToDto).collect(Collectors.toList());
            return ApplicationResponse.success("Successfully findAll SubCategory", subCategoryDtos);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findAll" + e.getMessage());
        }
    }


    /**
     * Shared by findAll and findById; it expects a non-null parent main category and does not fill
     * the sub-sub-category list.
     */
    public EcomSubCategoryDto mapToDto(EcomSubCategory subCategory) {

        EcomMainCategory mainCategory = subCategory.getEcomMainCategory();
        return EcomSubCategoryDto.builder()
                .id(subCategory.getId())
                .name(subCategory.getName())
                .slug(subCategory.getSlug())
                .description(subCategory.getDescription())
                .ecomMainCategoryId(mainCategory.getId())
                .ecomMainCategoryname(mainCategory.getName())
                .build();


    }


    @Override
    public ApplicationResponse<EcomSubCategoryDto> findById(Long id) {
        try {
            EcomSubCategory subCategory = subCategoryRepository.findById(id)
                    .orElseThrow(() -> new RuntimeException("SubCategory not found"));

            EcomSubCategoryDto subCategoryDto = mapToDto(subCategory);
            return ApplicationResponse.success("Successfully find SubCategory", subCategoryDto);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findById" + e.getMessage());
        }
    }


    @Override
    public ApplicationResponse<EcomSubCategory> updateById(EcomSubCategoryDto subCategoryDto, Long id) {
        try {
            // Fields are overwritten before the parent lookup; if that lookup then fails, the
            // method returns an error without calling save.
            EcomSubCategory subCategory = subCategoryRepository.findById(id).orElseThrow(() -> new RuntimeException("SubCategory not found"));
            updateRequestFromEntity(subCategory, subCategoryDto);

            //find and set MainCategory to SubCategory
            EcomMainCategory mainCategory = mainCategoryRepository.findById(subCategoryDto.getEcomMainCategoryId()).orElseThrow(() -> new RuntimeException("MainCategory not found"));
            subCategory.setEcomMainCategory(mainCategory);
            EcomSubCategory saved = subCategoryRepository.save(subCategory);
            return ApplicationResponse.success("SubCategory update successfully", saved);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update SubCategory" + e.getMessage());
        }
    }

    /**
     * Copies all three fields unconditionally, so a null in the DTO replaces the stored value with
     * null, for example clearing the description.
     */
    public void updateRequestFromEntity(EcomSubCategory subCategory, EcomSubCategoryDto subCategoryDto) {
        subCategory.setName(subCategoryDto.getName());
        subCategory.setSlug(subCategoryDto.getSlug());
        subCategory.setDescription(subCategoryDto.getDescription());
    }


    @Override
    public ApplicationResponse<EcomSubCategory> deleteById(Long id) {

        try {
            // The lookup comes first so that a missing id produces the "SubCategory not found"
            // message in the error response; the found entity itself is not used further.
            EcomSubCategory subCategory = subCategoryRepository.findById(id).orElseThrow(() -> new RuntimeException("SubCategory not found"));
            subCategoryRepository.deleteById(id);
            // A successful delete returns no data.
            return ApplicationResponse.success("SubCategory delete successfully", null);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete" + e.getMessage());
        }
    }
}
