/*
 * Provides the main-category business logic: create, list, fetch, update and delete, each wrapped
 * so that every failure comes back as an ApplicationResponse error instead of a thrown exception.
 * Requests arrive as MainCategoryDto and are copied onto MainCategory entities, which are stored
 * through MainCategoryDao. Reads go the other way: mapToDto turns each loaded entity into a nested
 * tree of main, sub- and sub-sub-category DTOs. Delete first checks ProductRepository and
 * SubCategoryRepository for references and removes the row only if neither finds one.
 */
package com.solledex.DynamicWebsite.productMainCategory;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.product.ProductRepository;
import com.solledex.DynamicWebsite.productSubCategory.SubCategoryDto;
import com.solledex.DynamicWebsite.productSubCategory.SubCategoryRepository;
import com.solledex.DynamicWebsite.productSubsubCategory.SubSubCategoryDto;

import java.util.List;
import java.util.stream.Collectors;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.springframework.stereotype.Service;

@Service
@FieldDefaults(makeFinal = true, level = AccessLevel.PRIVATE)
@AllArgsConstructor
public class MainCategoryServiceImpl implements MainCategoryService {

    /**
     * Handles every load and save for main categories; the two repositories below are queried only
     * by deleteById, to look for references.
     */
    MainCategoryDao mainCategoryDao;
    ProductRepository productRepository;
    SubCategoryRepository subCategoryRepository;

    @Override
    public ApplicationResponse<MainCategory> createMainCategory(MainCategoryDto dto) {
        // Any exception from mapping or saving is caught here and becomes an error response with
        // the exception text appended, so callers never see an exception.
        try {
            MainCategory entity = mapRequestToEntity(dto);
            MainCategory saved = mainCategoryDao.createMainCategory(entity);
            return ApplicationResponse.success("MainCategory created successfully", saved);
        } catch (Exception e) {
            return ApplicationResponse.error("Failed to save MainCategory: " + e.getMessage());
        }
    }

    /**
     * Copies only name, position and the active flag; nested sub-category DTOs in the request are
     * ignored, and a null active becomes true, so {name "Tools", active null} is saved as active.
     */
    private MainCategory mapRequestToEntity(MainCategoryDto dto) {
        return MainCategory.builder()
                .mainCategoryName(dto.getMainCategoryName())
                .position(dto.getPosition())
                .active(dto.getActive() != null ? dto.getActive() : true)
                .build();
    }


    @Override
    public ApplicationResponse<List<MainCategoryDto>> findAll() {
        try {
            List<MainCategory> list = mainCategoryDao.findAll();
            // An empty or null result is reported as an error rather than a success with an empty
            // list, so callers must read this error as "none exist".
            if (list == null || list.isEmpty()) {
                return ApplicationResponse.error("No MainCategories found");
            }

            // Map MainCategory to MainCategoryDto
            List<MainCategoryDto> dtoList = list.stream()
                    .map(this::mapToDto)
                    .collect(Collectors.toList());

            return ApplicationResponse.success("Fetched all MainCategories", dtoList);
        } catch (Exception e) {
            return ApplicationResponse.error("Error fetching MainCategories: " + e.getMessage());
        }
    }


    @Override
    public ApplicationResponse<MainCategoryDto> findById(Long id) {
        try {
            // A missing id throws here and is caught below, giving the message "Error fetching
            // MainCategory: MainCategory not found".
            MainCategory entity = mainCategoryDao.findById(id)
                    .orElseThrow(() -> new RuntimeException("MainCategory not found"));

            return ApplicationResponse.success("MainCategory found", mapToDto(entity));
        } catch (Exception e) {
            return ApplicationResponse.error("Error fetching MainCategory: " + e.getMessage());
        }
    }

    /**
     * Builds the full three-level tree from the entity's loaded collections; a null collection at
     * any level leaves the matching DTO list null rather than empty.
     */
    private MainCategoryDto mapToDto(MainCategory entity) {
        List<SubCategoryDto> subCategoryDtos = null;
        if (entity.getSubCategories() != null) {
            subCategoryDtos = entity.getSubCategories().stream()
                    .map(sub -> {
                        // Map SubSubCategory to SubSubCategoryDto
                        List<SubSubCategoryDto> subSubCategoryDtos = null;
                        // Each sub-sub DTO also carries the ids and names of its main and
                        // sub-category, taken from the enclosing entities instead of its own
                        // fields.
                        if (sub.getSubSubCategories() != null) {
                            subSubCategoryDtos = sub.getSubSubCategories().stream()
                                    .map(subsub -> SubSubCategoryDto.builder()
                                            .id(subsub.getId())
                                            .mainCategoryId(entity.getId())
                                            .subCategoryId(sub.getId())
                                            .subSubCategoryName(subsub.getSubSubCategoryName())
                                            .position(subsub.getPosition())
                                            .description(subsub.getDescription())
                                            .maincategoryname(entity.getMainCategoryName())
                                            .subcategoryname(sub.getSubCategoryName())
                                            .active(subsub.getActive() != null ? subsub.getActive() : true)
                                            .build())
                                    .collect(Collectors.toList());
                        }

                        // A null active flag on the sub-category shows as true in the DTO, the
                        // same default used at the other two levels.
                        return SubCategoryDto.builder()
                                .id(sub.getId())
                                .mainCategoryId(entity.getId())
                                .subCategoryName(sub.getSubCategoryName())
                                .position(sub.getPosition())
                                .description(sub.getDescription())
                                .maincategoryname(entity.getMainCategoryName())
                                .active(sub.getActive() != null ? sub.getActive() : true)
                                .subSubCategoryDtos(subSubCategoryDtos) // Add SubSubCategories
                                .build();
                    }).collect(Collectors.toList());
        }

        // The active flag is reported as true when the stored value is null, so a row saved
        // without a flag reads back as active.
        return MainCategoryDto.builder()
                .id(entity.getId())
                .mainCategoryName(entity.getMainCategoryName())
                .position(entity.getPosition())
                .active(entity.getActive() != null ? entity.getActive() : true)
                .subCategoryDtos(subCategoryDtos)
                .build();
    }




    @Override
    public ApplicationResponse<MainCategory> updateById(MainCategoryDto dto, Long id) {
        try {
            // The entity must be loaded first so that the save below keeps its id and updates the
            // existing row instead of inserting a new one.
            MainCategory entity = mainCategoryDao.findById(id)
                    .orElseThrow(() -> new RuntimeException("MainCategory not found"));

            // The loaded entity is changed in place and then passed to the same DAO save used for
            // creation; since it keeps its id, this writes over the existing row.
            updateEntityFromDto(entity, dto);
            MainCategory saved = mainCategoryDao.createMainCategory(entity);
            return ApplicationResponse.success("MainCategory updated successfully", saved);

        } catch (Exception e) {
            return ApplicationResponse.error("Update failed: " + e.getMessage());
        }
    }

    /**
     * Name and position are always overwritten, so a null in the request clears them; active
     * changes only when the request supplies a value.
     */
    private void updateEntityFromDto(MainCategory entity, MainCategoryDto dto) {
        entity.setMainCategoryName(dto.getMainCategoryName());
        entity.setPosition(dto.getPosition());
        if (dto.getActive() != null) {
            entity.setActive(dto.getActive());
        }
    }

    @Override
    public ApplicationResponse<MainCategory> deleteById(Long id) {
        try {
            // The checks run in a fixed order: a missing id gives "not found", then product
            // references, then sub-category references. For example, an id used by both a product
            // and a sub-category gets the product message.
            MainCategory existing = mainCategoryDao.findById(id)
                    .orElseThrow(() -> new RuntimeException("MainCategory not found with ID: " + id));

            // Check product usage
            if (productRepository.existsByMainCategoryId(id)) {
                return ApplicationResponse.error("Cannot delete. This MainCategory is assigned to a Product.");
            }

            // Check SubCategory usage
            if (subCategoryRepository.existsByMainCategoryId(id)) {
                return ApplicationResponse.error("Cannot delete. This MainCategory is assigned to a SubCategory.");
            }

            // Safe to delete
            mainCategoryDao.deleteById(id);
            // A successful delete returns no data, only the message.
            return ApplicationResponse.success("MainCategory deleted successfully", null);

        } catch (Exception e) {
            return ApplicationResponse.error("Delete failed: " + e.getMessage());
        }
    }



}
