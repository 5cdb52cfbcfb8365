/*
 * Spring Data repository for Cart, with queries derived from the method names that filter by
 * customer.
 */
package com.solledex.DynamicWebsite.ecomCart;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface CartRepository extends JpaRepository<Cart, Long> {
    /**
     * Because the result is an Optional, more than one matching cart makes the query fail rather
     * than pick one.
     */
    Optional<Cart> findByCustomerIdAndCartStatus(Long customerId, CartStatus cartStatus);

    List<Cart> findByCustomerId(Long customerId);
}
