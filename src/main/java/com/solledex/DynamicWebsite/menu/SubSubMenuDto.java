/*
 * Carries a sub-submenu entry between client and service, with the parent SubMenu given as
 * subMenuId rather than as an object.
 */
package com.solledex.DynamicWebsite.menu;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class SubSubMenuDto {
    private Long id;

    private String title;

    private Integer position;

    private Boolean active;

    private String url;

    private Long subMenuId;

    private Boolean footerLink;
}
