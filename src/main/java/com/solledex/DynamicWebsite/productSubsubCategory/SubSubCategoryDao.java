package com.solledex.DynamicWebsite.productSubsubCategory;

import java.util.List;
import java.util.Optional;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@AllArgsConstructor
public class SubSubCategoryDao {

    private final SubSubCategoryRepository mainCategoryRepository;


    public SubSubCategory createsubCategory(SubSubCategory subCategory) {
        return mainCategoryRepository.save(subCategory);
    }

    public List<SubSubCategory> findAll() {
        return mainCategoryRepository.findAll();
    }

    public Optional<SubSubCategory> findById(Long id) {
        return mainCategoryRepository.findById(id);
    }

    public void deleteById(Long id) {
        mainCategoryRepository.deleteById(id);
    }
}
