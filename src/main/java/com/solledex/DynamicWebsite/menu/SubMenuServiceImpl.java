/*
 * Manages submenus directly through SubMenuRepository and looks up the parent Menu through MenuDao
 * whenever a submenu is created or re-parented. Reads map entities to flat DTOs that carry the
 * parent's id as menuId but no sub-sub-menus. Lookups that find nothing return error responses.
 * Only deleteById also catches exceptions, turning them into an error with the exception message,
 * and it refuses to delete a submenu that still has sub-sub-menus.
 */
package com.solledex.DynamicWebsite.menu;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class SubMenuServiceImpl implements SubMenuService {

    private final SubMenuRepository subMenuRepository;
    private final MenuDao menuDao;

    @Override
    public ApplicationResponse<SubMenu> createSubMenu(SubMenuDto dto) {
        // The parent must exist before anything is built. On success the saved entity, not a DTO,
        // is returned.
        Optional<Menu> menuOptional = menuDao.findById(dto.getMenuId());
        if (menuOptional.isEmpty()) {
            return ApplicationResponse.error("Menu not found");
        }

        SubMenu subMenu = SubMenu.builder()
                .title(dto.getTitle())
                .position(dto.getPosition())
                .active(dto.getActive())
                .url(dto.getUrl())
                .menu(menuOptional.get())
                .footerLink(dto.getFooterLink())
                .build();

        SubMenu saved = subMenuRepository.save(subMenu);
        return ApplicationResponse.success("SubMenu created", saved);
    }

    @Override
    public ApplicationResponse<List<SubMenuDto>> findAll() {
        List<SubMenu> subMenus = subMenuRepository.findAll();
        // Each DTO takes menuId from the parent menu, or null when the submenu has none, and
        // subSubMenus is left unset.
        List<SubMenuDto> dtos = subMenus.stream()
                .map(sm -> SubMenuDto.builder()
                        .id(sm.getId())
                        .menuId(sm.getMenu() != null ? sm.getMenu().getId() : null)
                        .title(sm.getTitle())
                        .position(sm.getPosition())
                        .active(sm.getActive())
                        .url(sm.getUrl())
                        .footerLink(sm.getFooterLink())
                        .build())
                .collect(Collectors.toList());
        return ApplicationResponse.success("All submenus fetched", dtos);
    }

    @Override
    public ApplicationResponse<SubMenuDto> findById(Long id) {
        // The error response passed to orElse is built on every call but is returned only when no
        // submenu has this id.
        return subMenuRepository.findById(id)
                .map(sm -> ApplicationResponse.success("SubMenu found", SubMenuDto.builder()
                        .id(sm.getId())
                        .menuId(sm.getMenu() != null ? sm.getMenu().getId() : null)
                        .title(sm.getTitle())
                        .position(sm.getPosition())
                        .active(sm.getActive())
                        .url(sm.getUrl())
                        .footerLink(sm.getFooterLink())
                        .build()))
                .orElse(ApplicationResponse.error("SubMenu not found"));
    }

    @Override
    public ApplicationResponse<SubMenu> updateById(Long subMenuId, SubMenuDto dto) {
        Optional<SubMenu> optional = subMenuRepository.findById(subMenuId);
        if (optional.isEmpty()) {
            return ApplicationResponse.error("SubMenu not found");
        }

        SubMenu subMenu = optional.get();

        // Scalar fields are overwritten from the DTO, so any field sent as null becomes null.
        subMenu.setTitle(dto.getTitle());
        subMenu.setPosition(dto.getPosition());
        subMenu.setActive(dto.getActive());
        subMenu.setUrl(dto.getUrl());
        subMenu.setFooterLink(dto.getFooterLink());


        // The parent is looked up again from dto.menuId on every update, so callers must send the
        // current parent id even when it stays the same. An unknown id returns an error before
        // save is called.
        Optional<Menu> newMenuOptional = menuDao.findById(dto.getMenuId());
        if (newMenuOptional.isEmpty()) {
            return ApplicationResponse.error("New parent Menu not found");
        }
        subMenu.setMenu(newMenuOptional.get());

        // The response carries the same entity instance that was passed to save, not the value
        // save returns.
        subMenuRepository.save(subMenu);
        return ApplicationResponse.success("SubMenu updated successfully", subMenu);
    }

    @Override
    public ApplicationResponse<Void> deleteById(Long id) {
        try {
            Optional<SubMenu> optional = subMenuRepository.findById(id);

            if (optional.isEmpty()) {
                return ApplicationResponse.error("SubMenu not found");
            }

            SubMenu subMenu = optional.get();

            // Refuse to delete while child sub-sub-menus still reference this submenu
            if (subMenu.getSubSubMenus() != null && !subMenu.getSubSubMenus().isEmpty()) {
                // With two children, for example, the message reads "Cannot delete SubMenu. It has
                // 2 SubSubMenu(s) linked."
                return ApplicationResponse.error("Cannot delete SubMenu. It has " + subMenu.getSubSubMenus().size() + " SubSubMenu(s) linked.");
            }

            subMenuRepository.deleteById(id);
            return ApplicationResponse.success("SubMenu deleted successfully", null);

        } catch (Exception e) {
            // Any exception from the lookup or the delete becomes an error response rather than
            // propagating to the controller.
            return ApplicationResponse.error("Error deleting SubMenu: " + e.getMessage());
        }
    }
}
