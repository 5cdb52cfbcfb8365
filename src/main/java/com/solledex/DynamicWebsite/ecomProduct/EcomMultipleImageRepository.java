/*
 * Spring Data repository for product media rows; the derived finder returns every entry whose
 * product id matches the given one.
 */
package com.solledex.DynamicWebsite.ecomProduct;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface EcomMultipleImageRepository extends JpaRepository<EcomMultipleImage, Long> {
    List<EcomMultipleImage> findByEcomProductId(Long productId);
}
