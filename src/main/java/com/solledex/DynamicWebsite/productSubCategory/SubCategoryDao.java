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
    SubCategoryRepository mainCategoryRepository;

    public SubCategory createsubCategory(SubCategory subCategory) {
        return mainCategoryRepository.save(subCategory);
    }
    public List<SubCategory> findAll() {
        return this.mainCategoryRepository.findAll();
    }

    public Optional<SubCategory> findById(Long id){
        return this.mainCategoryRepository.findById(id);
    }
    public void deleteById(Long id){
        this.mainCategoryRepository.deleteById(id);
    }
}
