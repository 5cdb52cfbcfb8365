/*
 * Spring Data repository giving save, find and delete for ProductType rows keyed by a Long id.
 */
package com.solledex.DynamicWebsite.ecomProductType;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ProductTypeRepository extends JpaRepository<ProductType, Long> {
}
