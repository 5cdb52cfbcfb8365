/*
 * Thin data-access layer that forwards each call unchanged to the Spring Data repository. Services
 * get one injected component for saving, listing, fetching, deleting and batch-fetching main
 * categories.
 */
package com.solledex.DynamicWebsite.productMainCategory;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@RequiredArgsConstructor
public class MainCategoryDao {
    private final MainCategoryRepository mainCategoryRepository;
    public MainCategory createMainCategory(MainCategory mainCategory){
        return mainCategoryRepository.save(mainCategory);
    }

    public List<MainCategory> findAll(){
        return mainCategoryRepository.findAll();
    }

    public Optional<MainCategory> findById(Long id){
        return mainCategoryRepository.findById(id);
    }

    public void deleteById(Long id){
        mainCategoryRepository.deleteById(id);
    }

    /**
     * Returns only rows whose ids exist; ids with no match are simply absent from the result
     * rather than causing an error.
     */
    public List<MainCategory>findByIdIn(List<Long> mainCategoryId){
        return mainCategoryRepository.findByIdIn(mainCategoryId);
    }
}
