package com.solledex.DynamicWebsite.propertiesSubCategory;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@RequiredArgsConstructor
public class PropertiesSubCategoryDao {

    private final PropertiesSubCategoryRepository mainCategoryRepository;

    //save
    public PropertiesSubCategory createsubCategory(
            PropertiesSubCategory subCategory) {
        return mainCategoryRepository.save(subCategory);

    }

    //find all
    public List<PropertiesSubCategory> findAll() {

        return mainCategoryRepository.findAll();
    }

    //find by id
    public Optional<PropertiesSubCategory> findById(Long id) {

        return  mainCategoryRepository.findById(id);
    }

    public void deleteById(Long id) {
        mainCategoryRepository.deleteById(id);
    }

}
