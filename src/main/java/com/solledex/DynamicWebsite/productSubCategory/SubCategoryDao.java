/*
 * Wraps SubCategoryRepository with plain save, list, find and delete calls and adds no logic of
 * its own, so callers get Spring Data JPA behaviour directly.
 */
package com.solledex.DynamicWebsite.productSubCategory;

import java.util.List;
import java.util.Optional;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.springframework.stereotype.Repository;

@Repository
@FieldDefaults(makeFinal = true, level = AccessLevel.PRIVATE)
@AllArgsConstructor
public class SubCategoryDao {
    SubCategoryRepository subCategoryRepository;

    /**
     * Spring Data's save inserts an entity that has no id and updates one that has, so this serves
     * both create and update.
     */
    public SubCategory createSubCategory(SubCategory subCategory) {
        return subCategoryRepository.save(subCategory);
    }
    public List<SubCategory> findAll() {
        return this.subCategoryRepository.findAll();
    }

    public Optional<SubCategory> findById(Long id){
        return this.subCategoryRepository.findById(id);
    }
    public void deleteById(Long id){
        this.subCategoryRepository.deleteById(id);
    }
}
