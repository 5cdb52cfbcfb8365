/*
 * Maps one media entry of an order item to the order_multiple_image table, with a generated key,
 * image and video URLs, position, file metadata and a link to its item.
 */
package com.solledex.DynamicWebsite.ecomOrder;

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

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Entity
@Table(name = "order_multiple_image")
public class OrderMultipleImage {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private String imageUrl;
    private String position;

    /**
     * Stored as a TEXT large object, so video URLs are not capped at the default string column
     * length.
     */
    @Lob
    @Column(columnDefinition = "TEXT")
    private String videoUrl;

    private String originalName;
    private String fileType;

    /**
     * Left out of JSON, so serialising an image does not walk back into its owning order item
     * through this field.
     */
    @JsonIgnore
    @ManyToOne
    @JoinColumn(name = "order_item_id")
    private OrderItem orderItem;
}
