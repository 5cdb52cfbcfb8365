package com.solledex.DynamicWebsite.category;

import java.util.List;
import java.util.Optional;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@AllArgsConstructor
public class CategoryDao {
    private final CategoryRepository categryRepository;

    public Category createCategry(Category categry) {
        return categryRepository.save(categry);
    }

    public List<Category> findall() {
        return categryRepository.findAll();
    }

    public Optional<Category> findById(Long id) {
        return categryRepository.findById(id);
    }

    public Category updateById(Category category) {
        return categryRepository.save(category);
    }

    public void deleteById(Long id) {
        categryRepository.deleteById(id);
    }
    
}
