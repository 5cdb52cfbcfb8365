/*
 * Contract for menu operations: create and update return the Menu entity, while list, fetch and
 * delete return MenuDto forms.
 */
package com.solledex.DynamicWebsite.menu;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface MenuService {

    ApplicationResponse<Menu> createMenu(MenuDto menuDto);

    ApplicationResponse<List<MenuDto>> findAll();

    ApplicationResponse<MenuDto> findById(Long id);

    ApplicationResponse<Menu> updateById(MenuDto menuDto, Long id);

    ApplicationResponse<MenuDto> deleteById(Long id);
    
}
