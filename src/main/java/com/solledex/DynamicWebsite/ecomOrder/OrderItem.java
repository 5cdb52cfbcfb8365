/*
 * Persists one line of an order: product id, name and type, the two category ids, quantity and
 * prices, plus a link to the owning order and a list of images owned by this item. Lombok
 * generates accessors, a builder and both constructors.
 */
package com.solledex.DynamicWebsite.ecomOrder;

import com.fasterxml.jackson.annotation.JsonIgnore;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Entity
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class OrderItem {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long productId;
    private Integer quantity;
    /**
     * totalPrice is stored as given; nothing here derives it from price and quantity.
     */
    private Double price;
    private Double totalPrice;
    private String productName;
    private String productType;
    private Long ecomMainCategoryId;
    private Long ecomSubCategoryId;
    /**
     * The order_id column holds the owning order; excluding it from JSON, toString and equals
     * keeps serializing, printing or comparing an item from walking into the order.
     */
    @ManyToOne
    @JoinColumn(name = "order_id")
    @JsonIgnore
    @ToString.Exclude
    @EqualsAndHashCode.Exclude
    private Order order;
    /**
     * The foreign key sits on each image's orderItem field, so an image must have it set. Images
     * are saved and deleted with the item, and removing one from the list deletes it.
     */
    @OneToMany(mappedBy = "orderItem", cascade = CascadeType.ALL, orphanRemoval = true)
    @ToString.Exclude
    @EqualsAndHashCode.Exclude
    private List<OrderMultipleImage> orderMultipleImages;
}
