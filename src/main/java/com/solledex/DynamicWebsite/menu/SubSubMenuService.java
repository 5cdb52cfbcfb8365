/*
 * Contract the controller calls for sub-submenu CRUD. Each operation reports its outcome as an
 * ApplicationResponse; reads return DTOs, while create and update return the entity.
 */
package com.solledex.DynamicWebsite.menu;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface SubSubMenuService {

    ApplicationResponse<SubSubMenu> createSubSubMenu(SubSubMenuDto subSubMenuDto);

    ApplicationResponse<List<SubSubMenuDto>> findAll();

    ApplicationResponse<SubSubMenuDto> findById(Long id);

    ApplicationResponse<SubSubMenu> updateById(Long subSubMenuId, SubSubMenuDto subSubMenuDto);

    ApplicationResponse<Void> deleteById(Long id);
}
