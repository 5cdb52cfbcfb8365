/*
 * Spring Data JPA storage for order tracking entries, with a derived lookup of an entry by its
 * order id.
 */
package com.solledex.DynamicWebsite.ecomOrder;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface OrderTrackingRepository extends JpaRepository<OrderTracking, Long> {
    OrderTracking findByOrderId(Long orderId);
}
