/*
 * Spring Data repository for Customer entities keyed by Long, with lookups by mobile number, email
 * and user id whose queries Spring derives from the method names.
 */
package com.solledex.DynamicWebsite.ecomCustomer;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface CustomerRepository extends JpaRepository<Customer,Long> {
    /**
     * Each lookup returns an empty Optional when no row matches. Mobile is matched as a Long, not
     * a string.
     */
    Optional<Customer> findByMobile(Long mobile);

    Optional<Customer> findByEmail(String email);
    Optional<Customer> findByUserId(Long userId);
}
