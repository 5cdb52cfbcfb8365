/*
 * Stores one named key/value attribute of a product as a row in product_key_values, linked to its
 * product through the ecom_product_id foreign key. The product reference is hidden from JSON and
 * left out of toString, equals and hashCode, so serializing or comparing a value never walks back
 * into the product.
 */
package com.solledex.DynamicWebsite.ecomProduct;

import com.fasterxml.jackson.annotation.JsonIgnore;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.Setter;

@Entity
@Table(name = "product_key_values")
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class ProductKeyValues {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String keyValue;
    private String keyName;

    @JsonIgnore
    @ManyToOne
    @JoinColumn(name = "ecom_product_id")
    @Setter
    @ToString.Exclude
    @EqualsAndHashCode.Exclude
    private EcomProduct ecomProduct;
}
