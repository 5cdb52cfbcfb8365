/*
 * Spring Data repository for Payment entities keyed by Long, with queries derived from method
 * names to look up payments by transaction id or by order and status.
 */
package com.solledex.DynamicWebsite.ecomOrder;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface PaymentRepository extends JpaRepository<Payment,Long> {
    Optional<Payment> findByTransactionId(String transactionId);

    boolean existsByOrderIdAndPaymentStatus(Long id, PaymentStatus paymentStatus);
}
