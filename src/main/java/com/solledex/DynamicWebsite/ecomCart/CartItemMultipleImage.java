/*
 * Maps one image or video attached to a cart item onto the cart_multiple_image table, where many
 * rows can reference the same cart item through cart_item_id.
 */
package com.solledex.DynamicWebsite.ecomCart;

import com.fasterxml.jackson.annotation.JsonIgnore;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.Lob;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Entity
@Table(name = "cart_multiple_image")
@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CartItemMultipleImage {

    /**
     * IDENTITY leaves id assignment to the database on insert, so the id stays null until the
     * entity is saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private String imageUrl;        // For images
    private String position;

    /**
     * A TEXT column lets video URLs exceed the usual default string column length.
     */
    @Lob
    @Column(columnDefinition = "TEXT")
    private String videoUrl;
    private String originalName;    // Original file name
    private String fileType;



    /**
     * JsonIgnore keeps the parent cart item out of this entity's JSON output.
     */
    @ManyToOne
    @JsonIgnore
    @JoinColumn(name = "cart_item_id")
    private CartItem cartItem;
}
