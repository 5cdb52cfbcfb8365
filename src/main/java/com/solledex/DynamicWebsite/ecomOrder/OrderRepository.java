/*
 * Spring Data JPA storage for orders, plus a derived query that lists every order belonging to one
 * customer id.
 */
package com.solledex.DynamicWebsite.ecomOrder;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface OrderRepository extends JpaRepository<Order, Long> {
    List<Order> findByCustomerId(Long customerId);
}
