/*
 * Persists the second navigation level: each row belongs to one Menu through menu_id and owns its
 * own list of third-level entries.
 */
package com.solledex.DynamicWebsite.menu;

import com.fasterxml.jackson.annotation.JsonIgnore;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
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
public class SubMenu {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String title;
    private Integer position;
    private Boolean active;
    private String url;
    private Boolean footerLink;
    /**
     * Loaded lazily and left out of JSON, toString and equals, so reading a sub-menu neither
     * fetches nor loops back into its menu.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "menu_id")
    @JsonIgnore
    @ToString.Exclude
    @EqualsAndHashCode.Exclude
    private Menu menu;
    /**
     * Owned through SubSubMenu's subMenu field, which must be set; entries cascade with this
     * sub-menu and are deleted when dropped from the list.
     */
    @OneToMany(mappedBy = "subMenu", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<SubSubMenu> subSubMenus;
}
