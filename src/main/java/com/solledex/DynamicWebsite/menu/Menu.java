/*
 * Persists a top-level navigation entry with its title, position, flags and url, and owns its list
 * of sub-menus.
 */
package com.solledex.DynamicWebsite.menu;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Entity
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class Menu {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String title;
    private Integer position;
    private Boolean active;
    /**
     * landingpage and footerLink are Boolean wrappers and may be null.
     */
    private Boolean landingpage;
    private String url;
    private Boolean footerLink;
    /**
     * The foreign key is on each SubMenu's menu field, which must be set. Sub-menus are saved and
     * deleted with the menu, and one dropped from the list is deleted.
     */
    @OneToMany(mappedBy = "menu", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<SubMenu> subMenus;
}
