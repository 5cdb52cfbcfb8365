/*
 * Contract for submenu operations, where results and not-found cases come back wrapped in an
 * ApplicationResponse carrying a message.
 */
package com.solledex.DynamicWebsite.menu;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface SubMenuService {

    ApplicationResponse<List<SubMenuDto>> findAll();
    ApplicationResponse<SubMenuDto> findById(Long id);
    ApplicationResponse<SubMenu> updateById(Long id, SubMenuDto subMenuDto);
    ApplicationResponse<Void> deleteById(Long id);
    ApplicationResponse<SubMenu> createSubMenu(SubMenuDto subMenuDto);
}
