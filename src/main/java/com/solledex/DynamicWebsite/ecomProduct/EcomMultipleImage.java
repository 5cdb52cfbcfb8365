/*
 * JPA entity for one media item belonging to an EcomProduct, stored in table ecom_mutiple_image.
 */
package com.solledex.DynamicWebsite.ecomProduct;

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
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Entity
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Table(name = "ecom_mutiple_image")
public class EcomMultipleImage {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String imageUrl;
    private String position;
    /**
     * Mapped to a TEXT column so that long video URLs are not limited by the default string column
     * length.
     */
    @Lob
    @Column(columnDefinition = "TEXT")
    private String videoUrl;
    private String originalName;
    private String fileType;

    /**
     * Owning side of the product link. It is left out of JSON and of Lombok's toString, equals and
     * hashCode, so those methods do not walk into the product.
     */
    @ManyToOne
    @JsonIgnore
    @JoinColumn(name = "ecom_product_id")
    @ToString.Exclude
    @EqualsAndHashCode.Exclude
    private EcomProduct ecomProduct;
}
