/*
 * Thin data-access layer between CategoryServiceImpl and CategoryRepository. Each method forwards
 * to a single repository call, and the service does all validation and mapping.
 */
package com.solledex.DynamicWebsite.category;

import java.util.List;
import java.util.Optional;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@AllArgsConstructor
public class CategoryDao {
    private final CategoryRepository categoryRepository;

    /**
     * Spring Data's save inserts here because the id is null on a newly built entity.
     */
    public Category createCategory(Category category) {
        return categoryRepository.save(category);
    }

    public List<Category> findall() {
        return categoryRepository.findAll();
    }

    public Optional<Category> findById(Long id) {
        return categoryRepository.findById(id);
    }

    /**
     * The same save call updates here, because the entity was loaded and so already has an id.
     */
    public Category updateById(Category category) {
        return categoryRepository.save(category);
    }

    public void deleteById(Long id) {
        categoryRepository.deleteById(id);
    }
    
}
