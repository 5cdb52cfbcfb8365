/*
 * Data-access layer for products that forwards CRUD calls and lookups by each of the three
 * category levels to ProductRepository.
 */
package com.solledex.DynamicWebsite.product;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@RequiredArgsConstructor
public class ProductDao {
    private final ProductRepository productRepository;

    /**
     * save assigns a new id when the product's id is null and updates the existing row otherwise.
     */
    public Product createProduct(Product product) {
        return productRepository.save(product);
    }

    public List<Product> findAll() {
        return productRepository.findAll();
    }

    public Optional<Product> findById(Long id) {
        return productRepository.findById(id);
    }

    /**
     * The same save as createProduct: the product's id decides between update and insert, so a
     * null id creates a new row.
     */
    public Product updateById(Product product) {
        return productRepository.save(product);
    }

    public void deleteById(Long id) {
        productRepository.deleteById(id);
    }

    /**
     * Returns an empty list, not null, when no product has this main category; the sub and sub-sub
     * lookups below behave the same way.
     */
    public List<Product> findbyMainCategoryId(Long id) {
        return productRepository.findByMainCategoryId(id);
    }

    public List<Product> findbySubCategoryId(Long id) {
        return productRepository.findBySubCategoryId(id);
    }

    public List<Product> findbySubSubCategoryId(Long id) {
        return productRepository.findBySubSubCategoryId(id);
    }
}
