/*
 * Creates, lists, fetches, updates and deletes sub-sub-categories, and turns every outcome into an
 * ApplicationResponse so that exceptions do not leave these methods. Incoming DTOs become entities
 * by looking up the referenced main category and sub category through their repositories, so an
 * unknown parent id becomes an error response. Outgoing entities are flattened back into DTOs that
 * carry the ids and names of both parents. Storage goes through the sub-sub-category DAO, and the
 * properties repository is consulted only to refuse deleting a sub-sub-category that a property
 * still references.
 */
package com.solledex.DynamicWebsite.propertiesSubSubCategory;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.properties.PropertiesRepository;
import com.solledex.DynamicWebsite.propertiesMainCategory.PropertiesMainCategory;
import com.solledex.DynamicWebsite.propertiesMainCategory.PropertiesMainCategoryRepository;
import com.solledex.DynamicWebsite.propertiesSubCategory.PropertiesSubCategory;
import com.solledex.DynamicWebsite.propertiesSubCategory.PropertiesSubCategoryRepository;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class PropertiesSubSubCategoryServiceImpl implements PropertiesSubSubCategoryService {

	private final PropertiesSubSubCategoryDao subSubCategoryDao;
	private final PropertiesRepository propertiesRepository;
	private final PropertiesMainCategoryRepository propertiesMainCategoryRepository;
	private final PropertiesSubCategoryRepository propertiesSubCategoryRepository;

	@Override
	public ApplicationResponse<PropertiesSubSubCategory> createSubSubCategory(PropertiesSubSubCategoryDto requestdto) {
		try {
			// Mapping runs inside the try, so a failed parent lookup comes back as an error
			// response with its message, e.g. "An error occurred while saving SubSubCategory:
			// PropertiesMainCategory not found: 7".
			PropertiesSubSubCategory subSubCategory = mapRequestToEntity(requestdto);
			PropertiesSubSubCategory saved = subSubCategoryDao.createSubSubCategory(subSubCategory);

			return ApplicationResponse.success("Successfully created SubSubCategory", saved);
		} catch (Exception e) {
			return ApplicationResponse.error("An error occurred while saving SubSubCategory: " + e.getMessage());
		}
	}

	/**
	 * The main category is resolved before the sub category, so when both ids are unknown only the
	 * main-category message is reported.
	 */
	private PropertiesSubSubCategory mapRequestToEntity(PropertiesSubSubCategoryDto dto) {

		PropertiesMainCategory mainCategory = propertiesMainCategoryRepository.findById(dto.getMainCategoryId())
				.orElseThrow(() -> new RuntimeException("PropertiesMainCategory not found: " + dto.getMainCategoryId()));

		PropertiesSubCategory subCategory = propertiesSubCategoryRepository.findById(dto.getSubCategoryId())
				.orElseThrow(() -> new RuntimeException("PropertiesSubCategory not found: " + dto.getSubCategoryId()));

		return PropertiesSubSubCategory.builder().subSubCategoryName(dto.getSubSubCategoryName()).position(dto.getPosition())
				.description(dto.getDescription()).active(dto.getActive()).mainCategory(mainCategory)
				.propertiesSubCategory(subCategory).build();
	}

	@Override
	public ApplicationResponse<List<PropertiesSubSubCategoryDto>> findAll() {
		try {
			List<PropertiesSubSubCategory> subSubCategories = subSubCategoryDao.findAll();
			// An empty table is reported as an error response rather than as a success with an
			// empty list.
			if (subSubCategories == null || subSubCategories.isEmpty()) {
				return ApplicationResponse.error("No SubSubCategories found");
			}
			List<PropertiesSubSubCategoryDto> dtoList = subSubCategories.stream().map(this::mapEntityToDto)
					.collect(Collectors.toList());
			return ApplicationResponse.success("Successfully fetched all SubSubCategories", dtoList);
		} catch (Exception e) {
			return ApplicationResponse.error("Error fetching SubSubCategories: " + e.getMessage());
		}
	}

	@Override
	public ApplicationResponse<PropertiesSubSubCategoryDto> findById(Long id) {
		try {
			Optional<PropertiesSubSubCategory> optional = subSubCategoryDao.findById(id);

			if (optional.isEmpty()) {
				return ApplicationResponse.error("SubSubCategory not found");
			}
			return ApplicationResponse.success("Successfully found", mapEntityToDto(optional.get()));

		} catch (Exception e) {
			return ApplicationResponse.error("Error finding SubSubCategory: " + e.getMessage());
		}
	}

	/**
	 * Reads the id and name of both parents, so the entity must have both relations set and
	 * loadable. A null active flag is reported as true.
	 */
	private PropertiesSubSubCategoryDto mapEntityToDto(PropertiesSubSubCategory entity) {
		return PropertiesSubSubCategoryDto.builder()
				.id(entity.getId())
                .subSubCategoryName(entity.getSubSubCategoryName())
                .position(entity.getPosition())
                .description(entity.getDescription())
                .active(entity.getActive() != null ? entity.getActive() : true)
                .mainCategoryId(entity.getMainCategory().getId())
                .maincategoryname(entity.getMainCategory().getMainCategoryName())
                .subCategoryId(entity.getPropertiesSubCategory().getId())
                .subcategoryname(entity.getPropertiesSubCategory().getSubCategoryName())
				.build();
	}

	@Override
	public ApplicationResponse<PropertiesSubSubCategory> updateById(PropertiesSubSubCategoryDto requestDto, Long id) {
		try {
			PropertiesSubSubCategory existing = subSubCategoryDao.findById(id)
					.orElseThrow(() -> new RuntimeException("SubSubCategory not found"));
			// Every field is overwritten from the DTO, including nulls. A request with no
			// description clears it, and a null active is stored as null even though reads report
			// it as true.
			updateEntity(existing, requestDto);
			// The create call of the DAO is reused to store the modified existing entity.
			PropertiesSubSubCategory updated = subSubCategoryDao.createSubSubCategory(existing);

			return ApplicationResponse.success("Successfully updated", updated);
		} catch (Exception e) {
			return ApplicationResponse.error("Error updating SubSubCategory: " + e.getMessage());
		}
	}

	/**
	 * The scalar setters run before the parent lookups. If a parent is missing, the exception
	 * leaves this in-memory entity partly changed, but updateById returns an error before anything
	 * is saved.
	 */
	private void updateEntity(PropertiesSubSubCategory existing, PropertiesSubSubCategoryDto dto) {
		existing.setSubSubCategoryName(dto.getSubSubCategoryName());
		existing.setPosition(dto.getPosition());
		existing.setDescription(dto.getDescription());
		existing.setActive(dto.getActive());

		PropertiesMainCategory mc = propertiesMainCategoryRepository.findById(dto.getMainCategoryId())
				.orElseThrow(() -> new RuntimeException("MainCategory not found"));
		existing.setMainCategory(mc);

		PropertiesSubCategory sc = propertiesSubCategoryRepository.findById(dto.getSubCategoryId())
				.orElseThrow(() -> new RuntimeException("SubCategory not found"));
		existing.setPropertiesSubCategory(sc);
	}

	@Override
	public ApplicationResponse<PropertiesSubSubCategory> deleteById(Long id) {
		try {
			// Looking the row up first turns an unknown id into "Error deleting SubSubCategory:
			// SubSubCategory not found".
			PropertiesSubSubCategory existing = subSubCategoryDao.findById(id)
					.orElseThrow(() -> new RuntimeException("SubSubCategory not found"));
			
			// If any property references this id, nothing is deleted and an error response names
			// the id.
			boolean isUsed = propertiesRepository.existsByPropertiesSubSubCategoryId(id);
			if (isUsed) {
			    return ApplicationResponse.error(
			        "Cannot delete PropertiesSubSubCategory ID " + id + 
			        " because it is already assigned to a Product."
			    );
			}
			
			
			subSubCategoryDao.deleteById(id);
			return ApplicationResponse.success("Successfully deleted", null);
		} catch (Exception e) {
			return ApplicationResponse.error("Error deleting SubSubCategory: " + e.getMessage());
		}
	}
}
