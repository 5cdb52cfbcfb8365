/*
 * Gives ProductMultipleImage entities, keyed by Long, the inherited Spring Data CRUD and paging
 * methods.
 */
package com.solledex.DynamicWebsite.product;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ProductMultipleImageRepository extends JpaRepository<ProductMultipleImage, Long> {

}
