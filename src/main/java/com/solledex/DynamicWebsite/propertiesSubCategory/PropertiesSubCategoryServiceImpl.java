/*
 * Manages sub-categories of property categories through create, list, fetch, update and delete,
 * and wraps each one so every exception ends up as an error ApplicationResponse. Saves and lookups
 * go through PropertiesSubCategoryDao, while the main category repository resolves the parent each
 * time a DTO is applied. Deletion runs two existence checks and refuses while any sub-sub-category
 * or property still references the sub-category.
 */
package com.solledex.DynamicWebsite.propertiesSubCategory;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.properties.PropertiesRepository;
import com.solledex.DynamicWebsite.propertiesMainCategory.PropertiesMainCategory;
import com.solledex.DynamicWebsite.propertiesMainCategory.PropertiesMainCategoryRepository;
import com.solledex.DynamicWebsite.propertiesSubSubCategory.PropertiesSubSubCategoryRepository;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@AllArgsConstructor
public class PropertiesSubCategoryServiceImpl implements PropertiesSubCategoryService {

    private final PropertiesSubCategoryDao subCategoryDao;
    private final PropertiesMainCategoryRepository mainCategoryRepository;
    private final PropertiesSubSubCategoryRepository subSubCategoryRepository;
    private final PropertiesRepository propertiesRepository;

    @Override
    public ApplicationResponse<PropertiesSubCategory> createSubCategory(PropertiesSubCategoryDto dto) {
        try {
            PropertiesSubCategory subCategory = new PropertiesSubCategory();
            updateEntityFromRequest(subCategory, dto);
            // The DAO's createSubCategory saves and returns the entity, and the update path below
            // reuses it.
            return ApplicationResponse.success("Successfully created SubCategory", subCategoryDao.createSubCategory(subCategory));
        } catch (Exception e) {
            return ApplicationResponse.error("Error saving SubCategory: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<List<PropertiesSubCategoryDto>> findAll() {
        try {
            List<PropertiesSubCategory> list = subCategoryDao.findAll();
            // An empty result is reported as an error, not as an empty success.
            if (list.isEmpty()) {
                return ApplicationResponse.error("No SubCategories found");
            }
            return ApplicationResponse.success("Fetched all SubCategories", list.stream().map(this::mapToDto).toList());
        } catch (Exception e) {
            return ApplicationResponse.error("Error fetching SubCategories: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<PropertiesSubCategoryDto> findById(Long id) {
        try {
            // A missing id is thrown and caught below, so the caller receives "Error finding
            // SubCategory: SubCategory not found".
            PropertiesSubCategory sub = subCategoryDao.findById(id)
                    .orElseThrow(() -> new RuntimeException("SubCategory not found"));
            return ApplicationResponse.success("Fetched SubCategory", mapToDto(sub));
        } catch (Exception e) {
            return ApplicationResponse.error("Error finding SubCategory: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<PropertiesSubCategory> updateById(PropertiesSubCategoryDto dto, Long id) {
        try {
            PropertiesSubCategory sub = subCategoryDao.findById(id)
                    .orElseThrow(() -> new RuntimeException("SubCategory not found"));
            // Applying the DTO throws if its main category id does not exist, and in that case
            // nothing is saved.
            updateEntityFromRequest(sub, dto);
            return ApplicationResponse.success("Updated SubCategory", subCategoryDao.createSubCategory(sub));
        } catch (Exception e) {
            return ApplicationResponse.error("Error updating SubCategory: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<PropertiesSubCategory> deleteById(Long id) {
        try {
            // This line only checks existence. A missing id becomes an error here instead of
            // reaching the delete.
            subCategoryDao.findById(id).orElseThrow(() -> new RuntimeException("SubCategory not found"));
            // Sub-sub-categories are checked before properties, so when both exist the message
            // names the sub-sub-category.
            if (subSubCategoryRepository.existsByPropertiesSubCategoryId(id)) {
                return ApplicationResponse.error("Cannot delete: SubSubCategory exists under this SubCategory");
            }
            if (propertiesRepository.existsByPropertiesSubCategoryId(id)) {
                return ApplicationResponse.error("Cannot delete: Properties exists under this SubCategory");
            }
            subCategoryDao.deleteById(id);
            return ApplicationResponse.success("Deleted SubCategory", null);
        } catch (Exception e) {
            return ApplicationResponse.error("Error deleting SubCategory: " + e.getMessage());
        }
    }

    private void updateEntityFromRequest(PropertiesSubCategory sub, PropertiesSubCategoryDto dto) {
        // The parent is resolved first, so a bad mainCategoryId fails before any field of sub
        // changes. A null id makes Spring Data's findById throw, which also ends in an error
        // response.
        PropertiesMainCategory mainCategory = mainCategoryRepository.findById(dto.getMainCategoryId())
                .orElseThrow(() -> new RuntimeException("MainCategory not found with ID: " + dto.getMainCategoryId()));
        sub.setSubCategoryName(dto.getSubCategoryName());
        sub.setPosition(dto.getPosition());
        sub.setDescription(dto.getDescription());
        // The flag is stored exactly as sent, null included.
        sub.setActive(dto.getActive());
        sub.setMainCategory(mainCategory);
    }

    private PropertiesSubCategoryDto mapToDto(PropertiesSubCategory sub) {
        // Every stored sub-category is expected to have a main category, because reading it with
        // no null check throws, and the caller then returns an error response.
        PropertiesMainCategory main = sub.getMainCategory();
        return PropertiesSubCategoryDto.builder()
                .id(sub.getId())
                .subCategoryName(sub.getSubCategoryName())
                .position(sub.getPosition())
                .description(sub.getDescription())
                // a missing flag counts as active
                .active(sub.getActive() != null ? sub.getActive() : true)
                .mainCategoryId(main.getId())
                .maincategoryname(main.getMainCategoryName())
                .build();
    }
}
