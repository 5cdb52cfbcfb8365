/*
 * JPA entity that places a named component at a position under a menu key with nullable sub-menu
 * and sub-sub-menu keys, plus nullable product, property and e-commerce product ids.
 */
package com.solledex.DynamicWebsite.builders;

import jakarta.persistence.Entity;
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
public class Builders {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String component;
    private Long menuKey;
    private Long subMenuKey;
    private Long subSubMenuKey;
    private String position;
    private Long productid;
    private Long propertyId;
    private Long ecomProductId;
}
