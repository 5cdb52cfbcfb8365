/*
 * Implements the main-category service: it loads and saves entities through the repository,
 * converts them with the mapper, and wraps every outcome in an ApplicationResponse. Each method
 * catches all exceptions, including the RuntimeException thrown for a missing id, and turns them
 * into an error response with the message appended. Deletion also consults the product and
 * sub-category repositories, so a category still in use is not removed.
 */
package com.solledex.DynamicWebsite.ecomMainCategory;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.ecomProduct.EcomProductRepository;
import com.solledex.DynamicWebsite.ecomSubCategory.EcomSubCategoryRepository;
import com.solledex.DynamicWebsite.sectionpublisher.SectionImplPublisherRepository;

import java.util.List;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class EcomMainCategoryServiceImpl implements EcomMainCategoryService {

    private final EcomMainCategoryRepository mainCategoryRepository;
    private final EcomMainCategoryMapper mainCategoryMapper;
    /**
     * Used, together with the product repository below, only by deleteById to detect rows that
     * still point at a main category.
     */
    private final EcomSubCategoryRepository ecomSubCategoryRepository;
    private final EcomProductRepository ecomProductRepository;
    private final SectionImplPublisherRepository sectionImplPublisherRepository;

    @Override
    public ApplicationResponse<EcomMainCategory> createMainCategory(EcomMainCategoryDto mainCategoryDto) {
        try {
            EcomMainCategory entity = mainCategoryMapper.mapRequestToEntity(mainCategoryDto);
            EcomMainCategory saved = mainCategoryRepository.save(entity);
            return ApplicationResponse.success("MainCategory created successfully", saved);

        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while createMainCategory" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<List<EcomMainCategoryDto>> findAll() {
        try {
            List<EcomMainCategory> mainCategories = mainCategoryRepository.findAll();
            // An empty table is reported through ApplicationResponse.error rather than as a
            // successful empty list.
            if (mainCategories.isEmpty()) {
                return ApplicationResponse.error("MainCategory not found");
            }
            // Each entity is mapped with its full sub-category tree, so conversion reads every
            // child collection of every category.
            List<EcomMainCategoryDto> mainCategoryDtos = mainCategories.stream()
                    .map(mainCategoryMapper::mapToDto)
                    .collect(Collectors.toList());
            return ApplicationResponse.success("Successfully findAll MainCategory", mainCategoryDtos);

        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findAll" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<EcomMainCategoryDto> findById(Long id) {
        try {
            // A missing id throws here and is caught below, giving a message such as "An error
            // occurred while findByIdMainCategory not found".
            EcomMainCategory mainCategory = mainCategoryRepository.findById(id)
                    .orElseThrow(() -> new RuntimeException("MainCategory not found"));

                EcomMainCategoryDto mainCategoryDto = mainCategoryMapper.mapToDto(mainCategory);
                return ApplicationResponse.success("Successfully find MainCategory", mainCategoryDto);

            } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findById" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<EcomMainCategory> updateById(EcomMainCategoryDto mainCategoryDto, Long id) {
        try {
            EcomMainCategory mainCategory = mainCategoryRepository.findById(id)
                    .orElseThrow(() -> new RuntimeException("MainCategory not found"));
            // The mapper changes the entity loaded above, so the saved row keeps its id and
            // children while name, slug and description take the DTO's values.
            mainCategoryMapper.updateRequestFromEntity(mainCategory, mainCategoryDto);
            EcomMainCategory saved = mainCategoryRepository.save(mainCategory);
            return ApplicationResponse.success("MainCategory update successfully", saved);

        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<EcomMainCategory> deleteById(Long id) {
        try {
            // The lookup comes first, so an unknown id fails with "MainCategory not found" before
            // any reference check runs.
            EcomMainCategory mainCategory = mainCategoryRepository.findById(id)
                    .orElseThrow(() -> new RuntimeException("MainCategory not found"));


            // Reference check before deletion
            if (ecomProductRepository.existsByEcomMainCategoryId(id)) {
                // Products are checked before sub-categories, so a category referenced by both
                // gets the product message.
                return ApplicationResponse.error("Cannot delete. This Main Category is assigned to an Ecom Product.");
            }
            if (ecomSubCategoryRepository.existsByEcomMainCategoryId(id)) {
                return ApplicationResponse.error("Cannot delete. This Main Category is assigned to an Ecom SubCategory.");
            }

            // Reached only when no product or sub-category references the id; the success response
            // carries null data because nothing remains to return.
            mainCategoryRepository.delete(mainCategory);
            return ApplicationResponse.success("MainCategory deleted successfully", null);

        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while deleting: " + e.getMessage());
        }
    }
}
