/*
 * JPA entity for an order, stored in a table named orders because ORDER is an SQL reserved word.
 * It holds customer and delivery-address ids, order and delivery dates, a total amount, four enum
 * statuses and a description. Its OrderItem rows are owned through their order field and are saved
 * and removed together with the order.
 */
package com.solledex.DynamicWebsite.ecomOrder;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.time.LocalDate;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Entity
@Table(name = "orders")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class Order {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String orderNumber;
    private Long customerId;
    private String customerName;
    private Long deliveryAddressId;
    private LocalDate orderDate;
    private LocalDate deliveryDate;
    private Double totalAmount;
    /**
     * Enums are stored by name, so renaming a constant breaks existing rows while reordering
     * constants does not.
     */
    @Enumerated(EnumType.STRING)
    private OrderStatus orderStatus;
    @Enumerated(EnumType.STRING)
    private PaymentStatus paymentStatus;
    @Enumerated(EnumType.STRING)
    private PaymentMode paymentMethod;
    @Enumerated(EnumType.STRING)
    private PaymentType paymentType;
    @Column(columnDefinition = "TEXT")
    private String description;
    /**
     * Left out of Lombok's toString, equals and hashCode so the two-way link with OrderItem cannot
     * recurse. orphanRemoval deletes any item dropped from this list.
     */
    @OneToMany(mappedBy = "order", cascade = CascadeType.ALL, orphanRemoval = true)
    @ToString.Exclude
    @EqualsAndHashCode.Exclude
    private List<OrderItem> orderItems;
}
