/*
 * JPA entity storing one block of CSS text together with what it is attached to: an optional menu,
 * submenu or sub-submenu relation, plus plain product, property and e-commerce product ids.
 * Hibernate fills the two timestamps. Lombok supplies the accessors, the builder and both
 * constructors; the no-argument constructor is the one JPA needs for loading.
 */
package com.solledex.DynamicWebsite.cssStyling;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.solledex.DynamicWebsite.menu.Menu;
import com.solledex.DynamicWebsite.menu.SubMenu;
import com.solledex.DynamicWebsite.menu.SubSubMenu;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.Lob;
import jakarta.persistence.ManyToOne;

import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.UpdateTimestamp;

@AllArgsConstructor
@NoArgsConstructor
@Entity
@Data
@Builder
public class CssStyling {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * Mapped to a TEXT column so that long style sheets fit instead of being limited to a default
     * VARCHAR length.
     */
    @Lob
    @Column(columnDefinition = "TEXT")
    private String content;

    private Long productid;

    /**
     * Lazy and excluded from JSON, so serializing a styling does not load or emit the menu; the
     * two relations below behave the same way.
     */
    @JsonIgnore
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "menu_id")
    private Menu menu;

    @JsonIgnore
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "sub_menu_id")
    private SubMenu subMenu;

    @JsonIgnore
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "sub_sub_menu_id")
    private SubSubMenu subSubMenu;

    /**
     * Set by Hibernate once, on insert; lastModified below is refreshed on every update.
     */
    @CreationTimestamp
    private LocalDateTime createdAt;

    @UpdateTimestamp
    private LocalDateTime lastModified;

    private Long propertyId;

    private Long ecomProductId;
}
