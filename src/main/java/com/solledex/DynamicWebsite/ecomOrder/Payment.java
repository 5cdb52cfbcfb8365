/*
 * Persists one payment attempt for an order, keeping the order id, the payment mode and status as
 * enum names, and a transaction id that must be unique.
 */
package com.solledex.DynamicWebsite.ecomOrder;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Entity
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class Payment {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    /**
     * A plain id with no mapped relation, so no join, cascade or foreign-key check comes from this
     * field.
     */
    private Long orderId;
    /**
     * Stored as the constant's name, so reordering the enum is harmless but renaming a constant
     * leaves old rows unreadable.
     */
    @Enumerated(EnumType.STRING)
    private PaymentMode paymentMode;
    @Enumerated(EnumType.STRING)
    private PaymentStatus paymentStatus;
    /**
     * A second payment with the same transactionId fails on insert because of the unique
     * constraint.
     */
    @Column(unique = true)
    private String transactionId;
}
