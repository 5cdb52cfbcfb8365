/*
 * Records one status entry for an order: each row points to one order through order_id and stores
 * a status, remarks and the time it was inserted.
 */
package com.solledex.DynamicWebsite.ecomOrder;

import com.fasterxml.jackson.annotation.JsonIgnore;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;

import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.hibernate.annotations.CreationTimestamp;

@Entity
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class OrderTracking {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    /**
     * Excluded from JSON, toString and equals, so output and comparison of an entry never load or
     * walk the order.
     */
    @ManyToOne
    @JoinColumn(name = "order_id")
    @JsonIgnore
    @ToString.Exclude
    @EqualsAndHashCode.Exclude
    private Order order;
    private String status;
    private String remarks;
    /**
     * Hibernate fills this at insert time, so builders need not set it.
     */
    @CreationTimestamp
    private LocalDateTime createdAt;
}
