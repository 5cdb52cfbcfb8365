/*
 * Spring Data JPA storage for order image records keyed by a Long id; it declares no queries of
 * its own.
 */
package com.solledex.DynamicWebsite.ecomOrder;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface OrderMultipleImageRepository extends JpaRepository<OrderMultipleImage, Long> {
}
