/*
 * Turns menu DTOs into Menu entities with nested SubMenu and SubSubMenu children, and turns stored
 * entities back into DTOs. Every public method wraps its outcome in an ApplicationResponse instead
 * of letting exceptions escape. Create and update go through MenuDao. Reads map the stored entity
 * tree back into DTOs, and a null child list stays null. Deleting a menu first checks that it
 * exists. It then clears the data that the CSS styling, section, section publisher and builder
 * services keep under the menu id, all in one transaction that is marked for rollback if any step
 * throws.
 */
package com.solledex.DynamicWebsite.menu;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.builders.BuildersService;
import com.solledex.DynamicWebsite.cssStyling.CssStylingService;
import com.solledex.DynamicWebsite.sectionimpl.SectionImplService;
import com.solledex.DynamicWebsite.sectionpublisher.SectionImplPublisherService;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service
@RequiredArgsConstructor
public class MenuServiceImpl implements MenuService{

    /**
     * Persistence for Menu entities. Its createMenu call stores new menus and also saves changed
     * ones in updateById.
     */
    private final MenuDao menuDao;
    /**
     * This service and the three fields below it are used only by deleteById, each to remove rows
     * tied to a menu id.
     */
    private final SectionImplService implService;
    private final SectionImplPublisherService publisherService;
    private final BuildersService buildersService;
    private final CssStylingService cssStylingService;


    /**
     * Any exception during mapping or saving becomes an error response whose text ends with the
     * exception message, so callers must inspect the response rather than catch anything.
     */
    @Override
    public ApplicationResponse<Menu> createMenu(MenuDto menuDto) {
        try {
            // The built entity carries no id, whatever id the DTO holds.
            Menu menu = mapRequestToEntity(menuDto);

            // Sub-menus are attached only when the DTO sends a list, so a null list gives a menu
            // without children rather than a failure.
            if (menuDto.getSubMenus() != null) {
                List<SubMenu> subMenus = menuDto.getSubMenus().stream()
                        .map(smDto -> mapSubMenuDtoToEntity(smDto, menu))
                        .collect(Collectors.toList());
                menu.setSubMenus(subMenus);
            }

            // The saved entity itself is returned, children included, rather than a DTO.
            Menu savedMenu = menuDao.createMenu(menu);
            return ApplicationResponse.success("Successfully created menu", savedMenu);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while saving menu: " + e.getMessage());
        }
    }

    /**
     * Each SubMenu gets the parent Menu as its menu, so both sides of the relation are set before
     * the save. Its own children are mapped the same way, with this SubMenu as their parent.
     */
    private SubMenu mapSubMenuDtoToEntity(SubMenuDto smDto, Menu menu) {
        SubMenu subMenu = SubMenu.builder()
                .title(smDto.getTitle())
                .position(smDto.getPosition())
                .active(smDto.getActive())
                .url(smDto.getUrl())
                .footerLink(smDto.getFooterLink())
                .menu(menu)
                .build();


        if (smDto.getSubSubMenus() != null) {
            List<SubSubMenu> subSubMenus = smDto.getSubSubMenus().stream()
                    .map(ssDto -> mapSubSubMenuDtoToEntity(ssDto, subMenu))
                    .collect(Collectors.toList());
            subMenu.setSubSubMenus(subSubMenus);
        }


        return subMenu;
    }

    /**
     * Last level of the tree: no further children, only the back-reference to the owning SubMenu.
     */
    private SubSubMenu mapSubSubMenuDtoToEntity(SubSubMenuDto ssDto, SubMenu subMenu) {
        return SubSubMenu.builder()
                .title(ssDto.getTitle())
                .position(ssDto.getPosition())
                .active(ssDto.getActive())
                .url(ssDto.getUrl())
                .footerLink(ssDto.getFooterLink())
                .subMenu(subMenu)
                .build();
    }

    /**
     * Reverse mapping used by findById. A null child list stays null in the DTO rather than
     * becoming empty, and menuId on each SubMenuDto is left unset.
     */
    private MenuDto mapEntityToDto(Menu menu) {
        List<SubMenuDto> subMenuDtos = menu.getSubMenus() != null ?
                menu.getSubMenus().stream()
                        .map(this::mapSubMenuEntityToDto)
                        .collect(Collectors.toList()) : null;

        return MenuDto.builder()
                .id(menu.getId())
                .title(menu.getTitle())
                .position(menu.getPosition())
                .active(menu.getActive())
                .landingpage(menu.getLandingpage())
                .url(menu.getUrl())
                .subMenus(subMenuDtos)
                .footerLink(menu.getFooterLink())
                .build();
    }

    /**
     * Same null-keeping rule one level down: a submenu with no sub-sub-menu list yields a DTO
     * whose subSubMenus is null.
     */
    private SubMenuDto mapSubMenuEntityToDto(SubMenu subMenu) {
        List<SubSubMenuDto> subSubMenuDtos = subMenu.getSubSubMenus() != null ?
                subMenu.getSubSubMenus().stream()
                        .map(this::mapSubSubMenuEntityToDto)
                        .collect(Collectors.toList()) : null;

        return SubMenuDto.builder()
                .id(subMenu.getId())
                .title(subMenu.getTitle())
                .position(subMenu.getPosition())
                .active(subMenu.getActive())
                .url(subMenu.getUrl())
                .subSubMenus(subSubMenuDtos)
                .footerLink(subMenu.getFooterLink())
                .build();
    }

    private SubSubMenuDto mapSubSubMenuEntityToDto(SubSubMenu ssMenu) {
        return SubSubMenuDto.builder()
                .id(ssMenu.getId())
                .title(ssMenu.getTitle())
                .position(ssMenu.getPosition())
                .active(ssMenu.getActive())
                .url(ssMenu.getUrl())
                .footerLink(ssMenu.getFooterLink())
                .build();
    }

    /**
     * Copies only the menu's own scalar fields and sets no id. Children are attached afterwards by
     * createMenu.
     */
    private Menu mapRequestToEntity(MenuDto menuDto) {
        return Menu.builder()
                .title(menuDto.getTitle())
                .active(menuDto.getActive())
                .position(menuDto.getPosition())
                .landingpage(menuDto.getLandingpage())
                .url(menuDto.getUrl())
                .footerLink(menuDto.getFooterLink())
                .build();
    }

    @Override
    public ApplicationResponse<List<MenuDto>> findAll() {
        try {
            // The stream below builds the same three-level DTO tree as mapEntityToDto, written out
            // inline. An empty table gives a success response with an empty list.
            List<Menu> menus = menuDao.findAll();

            List<MenuDto> menuDtos = menus.stream()
                    .map(menu -> {
                        List<SubMenuDto> subMenuDtos = menu.getSubMenus() != null ? menu.getSubMenus().stream()
                                .map(subMenu -> {
                                    List<SubSubMenuDto> subSubMenuDtos = subMenu.getSubSubMenus() != null ? subMenu.getSubSubMenus().stream()
                                            .map(subSubMenu -> SubSubMenuDto.builder()
                                                    .id(subSubMenu.getId())
                                                    .title(subSubMenu.getTitle())
                                                    .url(subSubMenu.getUrl())
                                                    .active(subSubMenu.getActive())
                                                    .position(subSubMenu.getPosition())
                                                    .footerLink(subSubMenu.getFooterLink())
                                                    .build())
                                            .collect(Collectors.toList()) : null;

                                    return SubMenuDto.builder()
                                            .id(subMenu.getId())
                                            .title(subMenu.getTitle())
                                            .url(subMenu.getUrl())
                                            .active(subMenu.getActive())
                                            .position(subMenu.getPosition())
                                            .subSubMenus(subSubMenuDtos)
                                            .footerLink(subMenu.getFooterLink())
                                            .build();
                                })
                                .collect(Collectors.toList()) : null;

                        return MenuDto.builder()
                                .id(menu.getId())
                                .title(menu.getTitle())
                                .url(menu.getUrl())
                                .active(menu.getActive())
                                .position(menu.getPosition())
                                .landingpage(menu.getLandingpage())
                                .subMenus(subMenuDtos)
                                .footerLink(menu.getFooterLink())
                                .build();
                    })
                    .collect(Collectors.toList());

            return ApplicationResponse.success("Successfully fetched menus", menuDtos);

        } catch (Exception e) {
            return ApplicationResponse.error("Error fetching menus: " + e.getMessage());
        }
    }


    @Override
    public ApplicationResponse<MenuDto> findById(Long id) {
        try {
            Optional<Menu> optional = menuDao.findById(id);
            // A missing id produces an error response, not an exception.
            if (optional.isPresent()) {
                MenuDto menuDto = mapEntityToDto(optional.get());
                return ApplicationResponse.success("Successfully find by mennu id", menuDto);
            } else {
                return ApplicationResponse.error("Menu id is not found");
            }
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find by menu id" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<Menu> updateById(MenuDto menuDto, Long id) {
        try {
            Optional<Menu> optional = menuDao.findById(id);
            Menu menu = optional.get();

            updateRequestToEntity(menu, menuDto);

            // createMenu is reused here to persist the changed entity, and the saved entity is
            // what the response carries.
            Menu saveMenu = menuDao.createMenu(menu);
            return ApplicationResponse.success("Successfully update menu", saveMenu);

        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update by menu id" + e.getMessage());
        }
    }

    /**
     * Overwrites only the menu's own fields and leaves its id and sub-menus as they are. A null in
     * the DTO is copied over the stored value.
     */
    private void updateRequestToEntity(Menu menu, MenuDto menuDto) {
        menu.setTitle(menuDto.getTitle());
        menu.setPosition(menuDto.getPosition());
        menu.setActive(menuDto.getActive());
        menu.setUrl(menuDto.getUrl());
        menu.setLandingpage(menuDto.getLandingpage());
        menu.setFooterLink(menuDto.getFooterLink());
    }

    /**
     * Removes a menu together with the data that other services keep under its id. The existence
     * check runs first, so an unknown id returns an error without touching those services.
     */
    @Override
    @Transactional
    public ApplicationResponse<MenuDto> deleteById(Long id) {
        try {
            Optional<Menu> existMenu = menuDao.findById(id);
            if (existMenu.isEmpty()) {
                return ApplicationResponse.error("Menu id is not found");
            }
            // 1. CSS STYLING
            cssStylingService.deleteCssStylingByMenu(id);
            // 2.SECTIONIMPL
            implService.deleteByMenuKey(id);
            // 3.SECTIONIMPL PUBLISHERS
            publisherService.deleteByMenuKey(id);
            // 4.MENU DELETE
            menuDao.deleteById(id);
            // 5. PAGE BUILDER
            buildersService.deleteByMenuid(id);

            return ApplicationResponse.success("Successfully delete menu id", null);
        } catch (Exception e) {
            // The catch swallows the exception, so Spring would otherwise commit on the normal
            // return whatever deletes had already run. Marking the transaction rollback-only makes
            // all five steps undo together.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return ApplicationResponse.error("An error occurred while delete by menu id" + e.getMessage());
        }
    }
}
