/*
 * Spring Data repository giving CRUD, paging and sorting over ProductKeyValues rows, keyed by a
 * Long id.
 */
package com.solledex.DynamicWebsite.ecomProduct;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ProductKeyValuesRepository extends JpaRepository<ProductKeyValues, Long> {
}
