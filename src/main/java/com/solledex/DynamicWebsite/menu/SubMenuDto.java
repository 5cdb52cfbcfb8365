/*
 * Carries a submenu between HTTP and the services. menuId names the parent menu, and subSubMenus
 * holds nested children only when a mapping fills it in.
 */
package com.solledex.DynamicWebsite.menu;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Builder
@Data
public class SubMenuDto {

    private Long id;
    private Long menuId;
    private String title;
    private Integer position;
    private Boolean active;
    private String url;
    private List<SubSubMenuDto> subSubMenus;
    private Boolean footerLink;
}
