/*
 * Provides subcategory create, read, update and delete on top of SubCategoryDao. It resolves each
 * parent through MainCategoryRepository and checks SubSubCategoryRepository and ProductRepository
 * for children before a delete. Each public method wraps its work in try/catch, so any exception,
 * including the not-found RuntimeExceptions it throws itself, becomes an ApplicationResponse error
 * carrying the exception message. Writes return the saved entity, while reads go through mapToDto
 * and return flat DTOs with the parent's id and name.
 */
package com.solledex.DynamicWebsite.productSubCategory;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.product.ProductRepository;
import com.solledex.DynamicWebsite.productMainCategory.MainCategory;
import com.solledex.DynamicWebsite.productMainCategory.MainCategoryRepository;
import com.solledex.DynamicWebsite.productSubsubCategory.SubSubCategoryRepository;

import java.util.List;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@AllArgsConstructor
public class SubCategoryServiceImpl implements SubCategoryService {

    private final SubCategoryDao subCategoryDao;
    private final MainCategoryRepository mainCategoryRepository;
    private final SubSubCategoryRepository subSubCategoryRepository;
    private final ProductRepository productRepository;

    @Override
    public ApplicationResponse<SubCategory> createSubCategory(SubCategoryDto dto) {
        try {
            // The parent is looked up before anything is built, so an unknown mainCategoryId gives
            // an error such as "Error saving SubCategory: MainCategory not found with ID: 7" and
            // nothing is saved.
            MainCategory mainCategory = mainCategoryRepository.findById(dto.getMainCategoryId())
                    .orElseThrow(() -> new RuntimeException("MainCategory not found with ID: " + dto.getMainCategoryId()));

            SubCategory subCategory = SubCategory.builder()
                    .subCategoryName(dto.getSubCategoryName())
                    .position(dto.getPosition())
                    .description(dto.getDescription())
                    .active(dto.getActive())
                    .mainCategory(mainCategory)
                    .build();

            SubCategory saved = subCategoryDao.createSubCategory(subCategory);
            return ApplicationResponse.success("Successfully created SubCategory", saved);
        } catch (Exception e) {
            return ApplicationResponse.error("Error saving SubCategory: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<List<SubCategoryDto>> findAll() {
        try {
            List<SubCategory> list = subCategoryDao.findAll();
            // A null or empty result is reported as an error, not as a success with an empty list,
            // so callers must read that error as "no rows".
            if (list == null || list.isEmpty()) {
                return ApplicationResponse.error("No SubCategories found");
            }

            List<SubCategoryDto> dtos = list.stream()
                    .map(this::mapToDto)
                    .collect(Collectors.toList());

            return ApplicationResponse.success("Fetched all SubCategories", dtos);
        } catch (Exception e) {
            return ApplicationResponse.error("Error fetching SubCategories: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<SubCategoryDto> findById(Long id) {
        try {
            SubCategory sub = subCategoryDao.findById(id)
                    .orElseThrow(() -> new RuntimeException("SubCategory not found"));
            SubCategoryDto dto = mapToDto(sub);
            return ApplicationResponse.success("Fetched SubCategory", dto);
        } catch (Exception e) {
            return ApplicationResponse.error("Error finding SubCategory: " + e.getMessage());
        }
    }

    /**
     * Flattens a subcategory and its parent into one DTO. The entity must carry a main category,
     * or the dereference throws and the calling method's catch returns an error.
     */
    private SubCategoryDto mapToDto(SubCategory sub) {
        MainCategory main = sub.getMainCategory();
        return SubCategoryDto.builder()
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

    @Override
    public ApplicationResponse<SubCategory> updateById(SubCategoryDto dto, Long id) {
        try {
            SubCategory sub = subCategoryDao.findById(id)
                    .orElseThrow(() -> new RuntimeException("SubCategory not found"));

            // All four fields are overwritten from the DTO, with null wherever the DTO leaves a
            // value out, so callers must send the full record.
            sub.setSubCategoryName(dto.getSubCategoryName());
            sub.setPosition(dto.getPosition());
            sub.setDescription(dto.getDescription());
            sub.setActive(dto.getActive());

            // If this lookup fails, the catch is reached before the save below, so this call does
            // not save the field changes above.
            MainCategory newMain = mainCategoryRepository.findById(dto.getMainCategoryId())
                    .orElseThrow(() -> new RuntimeException("MainCategory not found"));
            sub.setMainCategory(newMain);

            // Saves through the same DAO method that createSubCategory uses and returns the saved
            // entity.
            SubCategory saved = subCategoryDao.createSubCategory(sub);
            return ApplicationResponse.success("Updated SubCategory", saved);
        } catch (Exception e) {
            return ApplicationResponse.error("Error updating SubCategory: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<SubCategory> deleteById(Long id) {
        try {
            // Confirms the id exists; a missing id gives "Error deleting SubCategory: SubCategory
            // not found".
            SubCategory sub = subCategoryDao.findById(id)
                    .orElseThrow(() -> new RuntimeException("SubCategory not found"));

            // Both child checks run before deleteById, so a subcategory that still has
            // sub-subcategories or products is refused and left in place.
            if (subSubCategoryRepository.existsBySubCategoryId(id)) {
                return ApplicationResponse.error("Cannot delete: SubSubCategory exists under this SubCategory");
            }

            if (productRepository.existsBySubCategoryId(id)) {
                return ApplicationResponse.error("Cannot delete: Product exists under this SubCategory");
            }

            subCategoryDao.deleteById(id);
            // A successful delete carries null as its payload.
            return ApplicationResponse.success("Deleted SubCategory", null);

        } catch (Exception e) {
            return ApplicationResponse.error("Error deleting SubCategory: " + e.getMessage());
        }
    }
}
