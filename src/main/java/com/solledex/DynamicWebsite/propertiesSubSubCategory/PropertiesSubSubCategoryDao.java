/*
 * Thin data-access layer over PropertiesSubSubCategoryRepository, where each method forwards to
 * the matching Spring Data call with no extra logic.
 */
package com.solledex.DynamicWebsite.propertiesSubSubCategory;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@RequiredArgsConstructor
public class PropertiesSubSubCategoryDao {
    private final PropertiesSubSubCategoryRepository propertiesSubSubCategoryRepository;

    /**
     * This serves both inserts and updates, because save merges an entity that already has an id.
     */
    public PropertiesSubSubCategory createSubSubCategory(PropertiesSubSubCategory propertiesSubSubCategory) {
        return propertiesSubSubCategoryRepository.save(propertiesSubSubCategory);
    }

    public List<PropertiesSubSubCategory> findAll() {
        return propertiesSubSubCategoryRepository.findAll();
    }

    public Optional<PropertiesSubSubCategory> findById(Long id) {
        return propertiesSubSubCategoryRepository.findById(id);
    }

    public void deleteById(Long id) {
        propertiesSubSubCategoryRepository.deleteById(id);
    }
}
