/*
 * Thin data-access layer that forwards each call unchanged to SubSubCategoryRepository, so
 * services depend on this class rather than on Spring Data directly.
 */
package com.solledex.DynamicWebsite.productSubsubCategory;

import java.util.List;
import java.util.Optional;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@AllArgsConstructor
public class SubSubCategoryDao {

    private final SubSubCategoryRepository subSubCategoryRepository;


    /**
     * Spring Data's save inserts a new entity or merges an existing one, so this one method covers
     * updates too.
     */
    public SubSubCategory createSubSubCategory(SubSubCategory subSubCategory) {
        return subSubCategoryRepository.save(subSubCategory);
    }

    public List<SubSubCategory> findAll() {
        return subSubCategoryRepository.findAll();
    }

    public Optional<SubSubCategory> findById(Long id) {
        return subSubCategoryRepository.findById(id);
    }

    public void deleteById(Long id) {
        subSubCategoryRepository.deleteById(id);
    }
}
