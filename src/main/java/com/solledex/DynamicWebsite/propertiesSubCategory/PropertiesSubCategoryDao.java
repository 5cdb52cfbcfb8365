/*
 * Thin data-access layer for subcategories: each method forwards straight to the Spring Data JPA
 * repository with no extra logic.
 */
package com.solledex.DynamicWebsite.propertiesSubCategory;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@RequiredArgsConstructor
public class PropertiesSubCategoryDao {

    private final PropertiesSubCategoryRepository propertiesSubCategoryRepository;

    //save
    public PropertiesSubCategory createSubCategory(
            PropertiesSubCategory subCategory) {
        // Returns the instance Spring Data persisted, which callers should use instead of the
        // argument.
        return propertiesSubCategoryRepository.save(subCategory);

    }

    //find all
    public List<PropertiesSubCategory> findAll() {

        return propertiesSubCategoryRepository.findAll();
    }

    //find by id
    public Optional<PropertiesSubCategory> findById(Long id) {

        // Gives an empty Optional when no row has this id.
        return  propertiesSubCategoryRepository.findById(id);
    }

    public void deleteById(Long id) {
        propertiesSubCategoryRepository.deleteById(id);
    }

}
