/*
 * Data-access layer that passes each call straight to PropertiesMainCategoryRepository, with no
 * extra logic.
 */
package com.solledex.DynamicWebsite.propertiesMainCategory;

import java.util.List;
import java.util.Optional;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@AllArgsConstructor
public class PropertiesMainCategoryDao {
    private final PropertiesMainCategoryRepository mainCategoryRepository;
    /**
     * save both inserts and updates, and the returned instance holds the generated id.
     */
    public PropertiesMainCategory createMainCategory(PropertiesMainCategory mainCategory) {
        return mainCategoryRepository.save(mainCategory);
    }

    public List<PropertiesMainCategory> findAll() {
        return mainCategoryRepository.findAll();
    }

    public Optional< PropertiesMainCategory> findById(Long id){
        return mainCategoryRepository.findById(id);
    }

    public void deleteById(Long id) {
        mainCategoryRepository.deleteById(id);
    }

    /**
     * An IN query returns each matching row once, in no guaranteed order relative to the ids
     * given.
     */
    public List<PropertiesMainCategory> findByIdIn(List<Long> mainCategoryId){
        return mainCategoryRepository.findByIdIn(mainCategoryId);
    }
}
