/*
 * JPA entity for one cart line: product id, quantity, unit price, line total and copied product
 * details such as name, type, category ids and URL. It belongs to a Cart and owns its image rows.
 */
package com.solledex.DynamicWebsite.ecomCart;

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
public class CartItem {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long productId;
    private Integer quantity;
    private Double price;
    private Double totalPrice;
    private String productName;
    private String productType;
    private Long ecomMainCategoryId;
    private Long ecomSubCategoryId;
    private String url;
    /**
     * This field is stored as cart_id, hidden from JSON, and left out of toString, equals and
     * hashCode, so those calls do not recurse into the cart.
     */
    @ManyToOne
    @JoinColumn(name = "cart_id")
    @JsonIgnore
    @ToString.Exclude
    @EqualsAndHashCode.Exclude
    private Cart cart;
    /**
     * Images are persisted and deleted together with the item, and an image dropped from this list
     * has its row deleted.
     */
    @OneToMany(mappedBy = "cartItem", cascade = CascadeType.ALL, orphanRemoval = true)
    @ToString.Exclude
    @EqualsAndHashCode.Exclude
    private List<CartItemMultipleImage> cartItemMultipleImages;
}
