/*
 * Implements the main category service. Caller DTOs are turned into entities and saved through the
 * DAO, reads turn entities back into nested DTO trees, and deletes first check two repositories
 * for references. Every public method wraps its work in a try block and converts any exception
 * into an ApplicationResponse error whose text ends with the exception message, so callers get a
 * response object instead of a thrown exception. Creation and update both persist through the
 * DAO's createMainCategory.
 */
package com.solledex.DynamicWebsite.propertiesMainCategory;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.properties.PropertiesRepository;
import com.solledex.DynamicWebsite.propertiesSubCategory.PropertiesSubCategoryDto;
import com.solledex.DynamicWebsite.propertiesSubCategory.PropertiesSubCategoryRepository;
import com.solledex.DynamicWebsite.propertiesSubSubCategory.PropertiesSubSubCategoryDto;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class PropertiesMainCategoryServiceImpl implements PropertiesMainCategoryService {

    /**
     * Persistence for main categories; all reads, saves and deletes in this class go through it.
     */
    private final PropertiesMainCategoryDao mainCategoryDao;
    /**
     * Queried only in deleteById, to see whether any properties row still points at the main
     * category.
     */
    private final PropertiesRepository propertiesRepository;
    /**
     * Queried only in deleteById, to block deleting a main category that subcategories still
     * reference.
     */
    private final PropertiesSubCategoryRepository propertiesSubCategoryRepository;

    @Override
    public ApplicationResponse<PropertiesMainCategory> createMainCategory(PropertiesMainCategoryDto dto) {
        try {
            PropertiesMainCategory entity = mapRequestToEntity(dto);
            PropertiesMainCategory saved = mainCategoryDao.createMainCategory(entity);
            return ApplicationResponse.success("MainCategory created successfully", saved);
        } catch (Exception e) {
            return ApplicationResponse.error("Failed to save MainCategory: " + e.getMessage());
        }
    }

    /**
     * Builds a new entity with no id from the request. A null active flag becomes true, so a
     * request with name "Size", position "1" and active null is stored as active, while an
     * explicit false stays false.
     */
    private PropertiesMainCategory mapRequestToEntity(PropertiesMainCategoryDto dto) {
        return PropertiesMainCategory.builder()
                .mainCategoryName(dto.getMainCategoryName())
                .position(dto.getPosition())
                .active(dto.getActive() != null ? dto.getActive() : true)
                .build();
    }


    @Override
    public ApplicationResponse<List<PropertiesMainCategoryDto>> findAll() {
        try {
            List<PropertiesMainCategory> list = mainCategoryDao.findAll();

            // An empty or null result yields an error response rather than a success with an empty
            // list, so callers must treat "No MainCategories found" as the empty state.
            if (list == null || list.isEmpty()) {
                return ApplicationResponse.error("No MainCategories found");
            }

            List<PropertiesMainCategoryDto> dtoList = list.stream()
                    .map(this::mapToDto)
                    .collect(Collectors.toList());

            return ApplicationResponse.success("Fetched all MainCategories", dtoList);
        } catch (Exception e) {
            return ApplicationResponse.error("Error fetching MainCategories: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<PropertiesMainCategoryDto> findById(Long id) {
        try {
            // A missing id throws inside the try, so the caller receives "Error fetching
            // MainCategory: MainCategory not found".
            PropertiesMainCategory entity = mainCategoryDao.findById(id)
                    .orElseThrow(() -> new RuntimeException("MainCategory not found"));

            return ApplicationResponse.success("MainCategory found", mapToDto(entity));
        } catch (Exception e) {
            return ApplicationResponse.error("Error fetching MainCategory: " + e.getMessage());
        }
    }


    /**
     * Converts an entity into a three-level tree: the main category, its subcategories, and each
     * subcategory's sub-subcategories. Each child DTO repeats its parents' ids and names, so a
     * sub-subcategory under subcategory 5 of main category 2 carries mainCategoryId 2,
     * subCategoryId 5 and both names. A null child collection gives an empty list rather than
     * null, and a null active flag at any level reads as true.
     */
    private PropertiesMainCategoryDto mapToDto(PropertiesMainCategory entity) {
        List<PropertiesSubCategoryDto> subCategoryDtos = new ArrayList<>();

        if (entity.getPropertiesSubCategories() != null) {
            subCategoryDtos = entity.getPropertiesSubCategories().stream().map(sub -> {
                List<PropertiesSubSubCategoryDto> subSubCategoryDtos = new ArrayList<>();

                if (sub.getSubSubCategories() != null) {
                    subSubCategoryDtos = sub.getSubSubCategories().stream().map(subsub ->
                                    PropertiesSubSubCategoryDto.builder()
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

                return PropertiesSubCategoryDto.builder()
                        .id(sub.getId())
                        .mainCategoryId(entity.getId())
                        .subCategoryName(sub.getSubCategoryName())
                        .position(sub.getPosition())
                        .description(sub.getDescription())
                        .maincategoryname(entity.getMainCategoryName())
                        .active(sub.getActive() != null ? sub.getActive() : true)
                        .subSubCategoryDtos(subSubCategoryDtos)
                        .build();
            }).collect(Collectors.toList());
        }

        return PropertiesMainCategoryDto.builder()
                .id(entity.getId())
                .mainCategoryName(entity.getMainCategoryName())
                .position(entity.getPosition())
                .active(entity.getActive() != null ? entity.getActive() : true)
                .subCategoryDtos(subCategoryDtos)
                .build();
    }

    @Override
    public ApplicationResponse<PropertiesMainCategory> updateById(PropertiesMainCategoryDto dto, Long id) {
        try {
            // Fetch existing entity
            PropertiesMainCategory entity = mainCategoryDao.findById(id)
                    .orElseThrow(() -> new RuntimeException("MainCategory not found"));

            // Map fields from DTO to existing entity
            updateEntityFromDto(entity, dto);

            // Saves the changed entity through createMainCategory, the same DAO call creation
            // uses; the entity passed is the one loaded by findById above, not a newly built one.
            PropertiesMainCategory saved = mainCategoryDao.createMainCategory(entity);
            return ApplicationResponse.success("MainCategory updated successfully", saved);
        } catch (Exception e) {
            return ApplicationResponse.error("Update failed: " + e.getMessage());
        }
    }

    /**
     * Name and position are always overwritten, so a null in the request clears them; active
     * changes only when the request supplies it, so omitting it keeps the current flag.
     */
    private void updateEntityFromDto(PropertiesMainCategory entity, PropertiesMainCategoryDto dto) {
        entity.setMainCategoryName(dto.getMainCategoryName());
        entity.setPosition(dto.getPosition());
        if (dto.getActive() != null) {
            entity.setActive(dto.getActive());
        }
    }

    @Override
    public ApplicationResponse<PropertiesMainCategory> deleteById(Long id) {
        try {
            // The lookup runs first so an unknown id fails with a message naming that id before
            // any reference check is made.
            PropertiesMainCategory existing = mainCategoryDao.findById(id)
                    .orElseThrow(() -> new RuntimeException("MainCategory not found with ID: " + id));


            // Check if this PropertiesMainCategory is assigned to any Product
            boolean isUsedInProducts = propertiesRepository.existsByPropertiesMainCategoryId(id);
            // References are checked in order, properties first and then subcategories; the first
            // one found returns an error and nothing is deleted.
            if (isUsedInProducts) {
                return ApplicationResponse.error("Cannot delete. This PropertiesMainCategory is assigned to a Product.");
            }

            // Check if this PropertiesMainCategory is linked to any PropertiesSubCategory
            boolean isUsedInSubCategory = propertiesSubCategoryRepository.existsByMainCategoryId(id);
            if (isUsedInSubCategory) {
                return ApplicationResponse.error("Cannot delete. This PropertiesMainCategory is assigned to a PropertiesSubCategory.");
            }

            mainCategoryDao.deleteById(id);
            // The success response carries no data, since the entity has been removed.
            return ApplicationResponse.success("PropertiesMainCategory deleted successfully", null);

        } catch (Exception e) {
            return ApplicationResponse.error("Delete failed: " + e.getMessage());
        }
    }

}
