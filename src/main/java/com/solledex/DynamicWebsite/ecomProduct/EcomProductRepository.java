/*
 * Spring Data repository for products, adding a check for products under a main category and a
 * case-insensitive title search.
 */
package com.solledex.DynamicWebsite.ecomProduct;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface EcomProductRepository extends JpaRepository<EcomProduct, Long> {

    boolean existsByEcomMainCategoryId(Long ecomMainCategoryId);

    /**
     * Matches titles that contain the keyword anywhere, ignoring case; e.g. "Shoe" finds "Running
     * shoes".
     */
    @Query("SELECT p FROM EcomProduct p WHERE LOWER(p.title) LIKE LOWER(CONCAT('%', :keyword, '%'))")
    List<EcomProduct> searchByTitle(@Param("keyword") String keyword);
}
