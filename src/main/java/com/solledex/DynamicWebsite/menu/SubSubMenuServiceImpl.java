/*
 * Implements sub-submenu CRUD over two repositories: one for the entries and one to resolve the
 * parent named by a DTO's subMenuId. Writes build or change SubSubMenu entities from the DTO, and
 * reads map entities back to DTOs with the parent flattened to its id. A missing record becomes an
 * error response rather than an exception.
 */
package com.solledex.DynamicWebsite.menu;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Service;

@AllArgsConstructor
@Service
public class SubSubMenuServiceImpl implements SubSubMenuService {

    private final SubSubMenuRepository subSubMenuRepository;
    private final SubMenuRepository subMenuRepository;

    @Override
    public ApplicationResponse<SubSubMenu> createSubSubMenu(SubSubMenuDto dto) {
        // The parent must exist before anything is built; with no match, nothing is saved and an
        // error response is returned.
        Optional<SubMenu> smOptional = subMenuRepository.findById(dto.getSubMenuId());
        if (smOptional.isEmpty()) {
            return ApplicationResponse.error("SubMenu not found");
        }

        // The DTO's id is not copied, so the new entity carries only the content fields and the
        // resolved parent.
        SubSubMenu ssMenu = SubSubMenu.builder()
                .title(dto.getTitle())
                .position(dto.getPosition())
                .active(dto.getActive())
                .url(dto.getUrl())
                .subMenu(smOptional.get())
                .footerLink(dto.getFooterLink())
                .build();

        SubSubMenu saved = subSubMenuRepository.save(ssMenu);
        return ApplicationResponse.success("SubSubMenu created", saved);
    }

    @Override
    public ApplicationResponse<List<SubSubMenuDto>> findAll() {
        List<SubSubMenu> list = subSubMenuRepository.findAll();
        // Each entity becomes a DTO with its parent flattened to an id. The null check maps a
        // parentless row to subMenuId null instead of failing, and an empty table yields a success
        // with an empty list.
        List<SubSubMenuDto> dtos = list.stream().map(ss -> SubSubMenuDto.builder()
                .id(ss.getId())
                .subMenuId(ss.getSubMenu() != null ? ss.getSubMenu().getId() : null)
                .title(ss.getTitle())
                .position(ss.getPosition())
                .active(ss.getActive())
                .url(ss.getUrl())
                .footerLink(ss.getFooterLink())
                .build()).collect(Collectors.toList());
        return ApplicationResponse.success("All sub-submenus fetched", dtos);
    }

    @Override
    public ApplicationResponse<SubSubMenuDto> findById(Long id) {
        // A found entry yields success with the same DTO shape findAll builds; an absent one
        // yields a not-found error.
        return subSubMenuRepository.findById(id)
                .map(ss -> ApplicationResponse.success("SubSubMenu found", SubSubMenuDto.builder()
                        .id(ss.getId())
                        .subMenuId(ss.getSubMenu() != null ? ss.getSubMenu().getId() : null)
                        .title(ss.getTitle())
                        .position(ss.getPosition())
                        .active(ss.getActive())
                        .url(ss.getUrl())
                        .footerLink(ss.getFooterLink())
                        .build()))
                .orElse(ApplicationResponse.error("SubSubMenu not found"));
    }

    @Override
    public ApplicationResponse<SubSubMenu> updateById(Long subSubMenuId, SubSubMenuDto dto) {
        Optional<SubSubMenu> optional = subSubMenuRepository.findById(subSubMenuId);
        if (optional.isEmpty()) {
            return ApplicationResponse.error("SubSubMenu not found");
        }

        SubSubMenu ssMenu = optional.get();
        // Every content field is overwritten from the DTO, so a field left null in the request is
        // written as null rather than kept.
        ssMenu.setTitle(dto.getTitle());
        ssMenu.setPosition(dto.getPosition());
        ssMenu.setActive(dto.getActive());
        ssMenu.setUrl(dto.getUrl());
        ssMenu.setFooterLink(dto.getFooterLink());

        // The parent is looked up again on every update, so the request must carry a valid
        // subMenuId even when the parent stays the same.
        Optional<SubMenu> newSubMenuOptional = subMenuRepository.findById(dto.getSubMenuId());
        if (newSubMenuOptional.isEmpty()) {
            return ApplicationResponse.error("New parent SubMenu not found");
        }
        ssMenu.setSubMenu(newSubMenuOptional.get());

        subSubMenuRepository.save(ssMenu);
        // Returns the instance that was passed to save, not the value save returned.
        return ApplicationResponse.success("SubSubMenu updated successfully", ssMenu);
    }

    @Override
    public ApplicationResponse<Void> deleteById(Long id) {
        try {
            // Checking first turns a missing id into a not-found error.
            Optional<SubSubMenu> optional = subSubMenuRepository.findById(id);
            if (optional.isEmpty()) {
                return ApplicationResponse.error("SubSubMenu not found");
            }
            subSubMenuRepository.deleteById(id);
            return ApplicationResponse.success("SubSubMenu deleted successfully", null);
        } catch (Exception e) {
            // Any other failure during lookup or delete is reported with its message after a
            // "Cannot delete SubSubMenu: " prefix.
            return ApplicationResponse.error("Cannot delete SubSubMenu: " + e.getMessage());
        }
    }
}
