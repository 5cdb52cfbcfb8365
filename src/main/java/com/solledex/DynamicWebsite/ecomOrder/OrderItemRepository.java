package com.solledex.DynamicWebsite.ecomOrder;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

/*
 * ─── OrderItemRepository ────────────────────────────────────────────────────
 * CRUD only. No custom queries.
 * ────────────────────────────────────────────────────────────────────────────
 */
@Repository
public interface OrderItemRepository extends JpaRepository<OrderItem, Long> {
}
