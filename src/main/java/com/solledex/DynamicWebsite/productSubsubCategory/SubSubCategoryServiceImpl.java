/*
 * Implements create, read, update and delete for sub-sub-categories, and each public method
 * catches any exception and returns it as an ApplicationResponse error carrying the exception
 * message. Writes arrive as SubSubCategoryDto, look up the referenced main and sub categories
 * through their repositories, confirm with checkUnder that the sub category belongs to that main
 * category, and only then reach the dao. Reads return DTOs flattened by mapEntityToDto, which adds
 * the parent ids and names, while create and update return the entity the dao hands back. Deletion
 * first asks ProductRepository whether any product still refers to the id and refuses if so.
 */
package com.solledex.DynamicWebsite.productSubsubCategory;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.product.ProductRepository;
import com.solledex.DynamicWebsite.productMainCategory.MainCategory;
import com.solledex.DynamicWebsite.productMainCategory.MainCategoryRepository;
import com.solledex.DynamicWebsite.productSubCategory.SubCategory;
import com.solledex.DynamicWebsite.productSubCategory.SubCategoryRepository;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class SubSubCategoryServiceImpl implements SubSubCategoryService {

    private final SubSubCategoryDao subSubCategoryDao;
    private final MainCategoryRepository mainCategoryRepository;
    private final SubCategoryRepository subCategoryRepository;
    /**
     * Only deleteById uses this repository, to refuse deleting a sub-sub-category that a product
     * still refers to.
     */
    private final ProductRepository productRepository;

    // ======================== CREATE ========================
    @Override
    public ApplicationResponse<SubSubCategory> createSubSubCategory(SubSubCategoryDto subSubCategoryDto) {
        try {
            SubSubCategory subSubCategory = mapRequestToEntity(subSubCategoryDto);
            SubSubCategory savedSubSubCategory = subSubCategoryDao.createSubSubCategory(subSubCategory);
            return ApplicationResponse.success("Successfully created SubSubCategory", savedSubSubCategory);
        } catch (Exception e) {
            // A failed parent lookup ends up here, for example as "An error occurred while saving
            // SubSubCategory: MainCategory not found: 7".
            return ApplicationResponse.error("An error occurred while saving SubSubCategory: " + e.getMessage());
        }
    }

    /**
     * Both parents are looked up before anything is built, so an unknown id throws at once with
     * that id in the message, and checkUnder then rejects a sub category that sits under a
     * different main category.
     */
    private SubSubCategory mapRequestToEntity(SubSubCategoryDto dto) {
        MainCategory mainCategory = mainCategoryRepository.findById(dto.getMainCategoryId())
                .orElseThrow(() -> new RuntimeException("MainCategory not found: " + dto.getMainCategoryId()));
        SubCategory subCategory = subCategoryRepository.findById(dto.getSubCategoryId())
                .orElseThrow(() -> new RuntimeException("SubCategory not found: " + dto.getSubCategoryId()));
        checkUnder(subCategory, mainCategory);

        return SubSubCategory.builder()
                .subSubCategoryName(dto.getSubSubCategoryName())
                .position(dto.getPosition())
                .description(dto.getDescription())
                .active(dto.getActive())
                .mainCategory(mainCategory)
                .subCategory(subCategory)
                .build();
    }

    // ======================== READ ========================
    @Override
    public ApplicationResponse<List<SubSubCategoryDto>> findAll() {
        try {
            List<SubSubCategory> subSubCategories = subSubCategoryDao.findAll();
            // An empty table is reported as an error, not as a success with an empty list.
            if (subSubCategories == null || subSubCategories.isEmpty()) {
                return ApplicationResponse.error("No SubSubCategories found");
            }

            // Mapping reads each entity's main and sub category, so an exception on any one entity
            // turns the whole call into an error response.
            List<SubSubCategoryDto> subSubCategoryDtos = subSubCategories.stream()
                    .map(this::mapEntityToDto)
                    .collect(Collectors.toList());

            return ApplicationResponse.success("Successfully fetched all SubSubCategories", subSubCategoryDtos);
        } catch (Exception e) {
            return ApplicationResponse.error("Error fetching SubSubCategories: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<SubSubCategoryDto> findById(Long id) {
        try {
            Optional<SubSubCategory> optional = subSubCategoryDao.findById(id);
            if (optional.isEmpty()) {
                return ApplicationResponse.error("SubSubCategory not found");
            }
            return ApplicationResponse.success("Successfully found", mapEntityToDto(optional.get()));
        } catch (Exception e) {
            return ApplicationResponse.error("Error finding SubSubCategory: " + e.getMessage());
        }
    }

    /**
     * Flattens an entity for clients: each parent becomes its id and name, and a null active flag
     * is reported as true.
     */
    private SubSubCategoryDto mapEntityToDto(SubSubCategory entity) {
        return SubSubCategoryDto.builder()
                .id(entity.getId())
                .subSubCategoryName(entity.getSubSubCategoryName())
                .position(entity.getPosition())
                .description(entity.getDescription())
                .active(entity.getActive() != null ? entity.getActive() : true)
                .mainCategoryId(entity.getMainCategory().getId())
                .maincategoryname(entity.getMainCategory().getMainCategoryName())
                .subCategoryId(entity.getSubCategory().getId())
                .subcategoryname(entity.getSubCategory().getSubCategoryName())
                .build();
    }

    // ======================== UPDATE ========================
    @Override
    public ApplicationResponse<SubSubCategory> updateById(SubSubCategoryDto subSubCategoryDto, Long id) {
        try {
            SubSubCategory existing = subSubCategoryDao.findById(id)
                    .orElseThrow(() -> new RuntimeException("SubSubCategory not found"));

            // updateEntity replaces every field with the DTO's value, null included, and the
            // changed entity then goes back through the dao's create method.
            updateEntity(existing, subSubCategoryDto);
            SubSubCategory updated = subSubCategoryDao.createSubSubCategory(existing);
            return ApplicationResponse.success("Successfully updated", updated);
        } catch (Exception e) {
            return ApplicationResponse.error("Error updating SubSubCategory: " + e.getMessage());
        }
    }

    private void updateEntity(SubSubCategory existing, SubSubCategoryDto dto) {
        existing.setSubSubCategoryName(dto.getSubSubCategoryName());
        existing.setPosition(dto.getPosition());
        existing.setDescription(dto.getDescription());
        existing.setActive(dto.getActive());

        // The main category is assigned before the sub category is checked; if checkUnder throws,
        // updateById catches it before the dao call, so the changed entity is never passed on.
        MainCategory mc = mainCategoryRepository.findById(dto.getMainCategoryId())
                .orElseThrow(() -> new RuntimeException("MainCategory not found"));
        existing.setMainCategory(mc);

        SubCategory sc = subCategoryRepository.findById(dto.getSubCategoryId())
                .orElseThrow(() -> new RuntimeException("SubCategory not found"));
        checkUnder(sc, mc);
        existing.setSubCategory(sc);
    }

    // A sub-sub-category's sub-category must sit under its main category
    private void checkUnder(SubCategory subCategory, MainCategory mainCategory) {
        // A sub category with no main category passes; for example, sub category 4 under main
        // category 3, requested with main category 5, throws "SubCategory 4 is not under
        // MainCategory 5".
        if (subCategory.getMainCategory() != null && !subCategory.getMainCategory().getId().equals(mainCategory.getId())) {
            throw new RuntimeException("SubCategory " + subCategory.getId() + " is not under MainCategory " + mainCategory.getId());
        }
    }

    // ======================== DELETE ========================
    @Override
    public ApplicationResponse<SubSubCategory> deleteById(Long id) {
        try {
            // Looking the id up first makes an unknown id fail with "Error deleting
            // SubSubCategory: SubSubCategory not found" instead of reaching the dao's delete.
            SubSubCategory existing = subSubCategoryDao.findById(id)
                    .orElseThrow(() -> new RuntimeException("SubSubCategory not found"));

            // Check if assigned in Product
            boolean isUsed = productRepository.existsBySubSubCategoryId(id);
            // A refusal is a normal error response, not an exception, so the message keeps no
            // "Error deleting" prefix.
            if (isUsed) {
                return ApplicationResponse.error(
                        "Cannot delete SubSubCategory ID " + id + " because it is already assigned to a Product."
                );
            }

            subSubCategoryDao.deleteById(id);
            // Success carries no payload, so the response data is null.
            return ApplicationResponse.success("Successfully deleted", null);
        } catch (Exception e) {
            return ApplicationResponse.error("Error deleting SubSubCategory: " + e.getMessage());
        }
    }
}
