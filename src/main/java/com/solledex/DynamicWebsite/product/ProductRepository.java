/*
 * Product persistence through Spring Data JPA; each custom method's query is derived from its name
 * and filters by the id of one category level.
 */
package com.solledex.DynamicWebsite.product;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ProductRepository extends JpaRepository<Product, Long> {
    /**
     * Existence checks return true when any product references the given id, without loading the
     * matching products.
     */
    boolean existsByMainCategoryId(Long id);

    boolean existsBySubCategoryId(Long id);

    boolean existsBySubSubCategoryId(Long id);

    List<Product> findByMainCategoryId(Long categoryId);

    List<Product> findBySubCategoryId(Long subCategoryId);

    List<Product> findBySubSubCategoryId(Long subSubCategoryId);

}
