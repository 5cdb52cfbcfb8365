/*
 * Carries a menu entry between the API and MenuService, with nested SubMenuDto children; its boxed
 * fields may be null when left out of the JSON.
 */
package com.solledex.DynamicWebsite.menu;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class MenuDto {
    
    private Long id;

    private String title;

    private Integer position;

    private Boolean active;

    private Boolean landingpage;

    private String url;

    private List<SubMenuDto> subMenus;

    private Boolean footerLink;

}
