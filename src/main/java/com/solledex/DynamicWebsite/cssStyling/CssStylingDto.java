/*
 * Carries one CSS styling record between service and callers: its content plus plain Long links to
 * menu levels, product, property and ecommerce product, with Lombok generating accessors, equals,
 * hashCode, builder and both constructors.
 */
package com.solledex.DynamicWebsite.cssStyling;

import com.solledex.DynamicWebsite.menu.MenuDto;
import com.solledex.DynamicWebsite.menu.SubMenuDto;
import com.solledex.DynamicWebsite.menu.SubSubMenuDto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CssStylingDto {

    private  Long id;
    private String content;
    private Long menuid;
    private Long subMenuKey;
    private Long subSubMenuKey;
    /**
     * Nested menu DTOs sit beside the id fields above; nothing here keeps the two in step.
     */
    private MenuDto menuDto;
    private SubMenuDto subMenuDto;
    private SubSubMenuDto subSubMenuDto;
    private Long productid;

    private Long propertyId;

    private String selectPageUrl;

    private Long ecomProductId;
}
