/*
 * Implements global meta create, read, update and delete on top of GlobalMetaDao, converting
 * between DTOs and entities in both directions. Writes copy the DTO fields onto an entity and save
 * it through the DAO. Reads go through mapEntityToDto, which also queries the menu or submenu
 * repository to fill selectPageUrl, so each returned record can cost one extra lookup. Every
 * public method wraps its work in try/catch and answers with an ApplicationResponse success or
 * error instead of letting exceptions out.
 */
package com.solledex.DynamicWebsite.globalMeta;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.menu.Menu;
import com.solledex.DynamicWebsite.menu.MenuRepository;
import com.solledex.DynamicWebsite.menu.SubMenu;
import com.solledex.DynamicWebsite.menu.SubMenuRepository;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@AllArgsConstructor
public class GlobalMetaServiceImpl implements GlobalMetaService {

    private final GlobalMetaDao globalMetaDao;
    /**
     * The menu and submenu repositories are read only to resolve page URLs when records are mapped
     * to DTOs.
     */
    private final MenuRepository menuRepository;
    private final SubMenuRepository subMenuRepository;
    @Override
    public ApplicationResponse<GlobalMeta> createGlobalMeta(GlobalMetaDto globalMetaDto) {
        try {
            // The DTO's id is not copied, so this save always inserts a new row and never
            // overwrites an existing one.
            GlobalMeta globalMeta = mapRequestToEntity(globalMetaDto);
            GlobalMeta saveGlobalMeta = globalMetaDao.createGlobalMeta(globalMeta);
            return ApplicationResponse.success("Successfully createGlobalMeta", saveGlobalMeta);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while createGlobalMeta" + e.getMessage());
        }
    }

    /**
     * Builds a fresh entity from the eight editable fields; id is left unset so persistence can
     * assign it, and selectPageUrl is ignored.
     */
    private GlobalMeta mapRequestToEntity(GlobalMetaDto globalMetaDto) {
       return GlobalMeta.builder()
                .menuId(globalMetaDto.getMenuId())
                .subMenuId(globalMetaDto.getSubMenuId())
                .ogTitle(globalMetaDto.getOgTitle())
                .ogImageUrl(globalMetaDto.getOgImageUrl())
                .ogDescription(globalMetaDto.getOgDescription())
                .twitterTitle(globalMetaDto.getTwitterTitle())
                .twitterDescription(globalMetaDto.getTwitterDescription())
                .twitterImageUrl(globalMetaDto.getTwitterImageUrl())
                .build();
    }

    @Override
    public ApplicationResponse<List<GlobalMetaDto>> findAll() {
        try {
            List<GlobalMeta> globalMetaList = globalMetaDao.findAll();
            // An empty table is answered with an error response, not a success holding an empty
            // list.
            if (globalMetaList.isEmpty()) {
                return ApplicationResponse.error("GlobalMeta is not found");
            }
            // Each entity passes through mapEntityToDto, which may query a menu or submenu, so n
            // records can mean up to n extra repository lookups.
            List<GlobalMetaDto> globalMetaDtoList = globalMetaList.stream().map(this::mapEntityToDto).collect(Collectors.toList());
            return ApplicationResponse.success("Succesfully find all GlobalMeta", globalMetaDtoList);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all GlobalMeta" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<GlobalMetaDto> findById(Long id) {
        try {
            Optional<GlobalMeta> optional = globalMetaDao.findById(id);
            // A missing id gives an error response instead of an exception.
            if (optional.isEmpty()) {
                return ApplicationResponse.error("GlobalMeta is not found");
            }
            GlobalMetaDto globalMetaDto = mapEntityToDto(optional.get());
            return ApplicationResponse.success("Successfully find by GlobalMeta id", globalMetaDto);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find by GlobalMeta id" + e.getMessage());
        }
    }

    /**
     * Resolves selectPageUrl from the linked page. A menu-only record, with menuId set and
     * subMenuId null, takes the menu's URL. Any record with subMenuId set takes the submenu's URL,
     * even if menuId is also set.
     */
    private GlobalMetaDto mapEntityToDto(GlobalMeta globalMeta) {
        String url = null;
        // Example: menuId 3 with subMenuId null gives the URL of menu 3, while menuId 3 with
        // subMenuId 7 gives the URL of submenu 7. If neither id is set, the URL stays null.
        if (globalMeta.getMenuId() != null && globalMeta.getSubMenuId() == null) {
            // orElse(null) turns a reference to a menu that no longer exists into a null URL
            // rather than an error; the submenu branch below does the same.
            Menu menu = menuRepository.findById(globalMeta.getMenuId()).orElse(null);
            if (menu != null) {
                url = menu.getUrl();
            }
        }else if (globalMeta.getSubMenuId() != null) {
            SubMenu subMenu = subMenuRepository.findById(globalMeta.getSubMenuId()).orElse(null);
            if (subMenu != null) {
                url = subMenu.getUrl();
            }
        }
        return GlobalMetaDto.builder()
                .id(globalMeta.getId())
                .ogTitle(globalMeta.getOgTitle())
                .menuId(globalMeta.getMenuId())
                .subMenuId(globalMeta.getSubMenuId())
                .ogImageUrl(globalMeta.getOgImageUrl())
                .ogDescription(globalMeta.getOgDescription())
                .twitterTitle(globalMeta.getTwitterTitle())
                .selectPageUrl(url)
                .twitterDescription(globalMeta.getTwitterDescription())
                .twitterImageUrl(globalMeta.getTwitterImageUrl())
                .build();
    }

    @Override
    public ApplicationResponse<GlobalMeta> updateById(Long id, GlobalMetaDto globalMetaDto) {
        try {
            // The existing row is loaded first so the save updates it in place; the id comes from
            // the loaded entity, not from the DTO.
            Optional<GlobalMeta> optional = globalMetaDao.findById(id);
            if (optional.isEmpty()) {
                return ApplicationResponse.error("GlobalMeta id is not found");
            }
            GlobalMeta globalMeta = optional.get();
            // Overwrites every editable field with the DTO values, null ones included, so a
            // partial body clears whatever it omits.
            updateRequestFromEntity(globalMeta, globalMetaDto);
            // The loaded entity already has an id, so save merges the changes instead of inserting
            // a new row.
            GlobalMeta saveGlobalMeta = globalMetaDao.createGlobalMeta(globalMeta);
            return ApplicationResponse.success("Successfully update by globalmeta id", saveGlobalMeta);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update by GlobalMeta id" + e.getMessage());
        }
    }

    /**
     * Copies the DTO values onto the entity, including the menu and submenu links; the entity's id
     * is left unchanged and selectPageUrl is not copied.
     */
    private void updateRequestFromEntity(GlobalMeta globalMeta, GlobalMetaDto globalMetaDto) {
        globalMeta.setOgTitle(globalMetaDto.getOgTitle());
        globalMeta.setOgImageUrl(globalMetaDto.getOgImageUrl());
        globalMeta.setOgDescription(globalMetaDto.getOgDescription());
        globalMeta.setTwitterTitle(globalMetaDto.getTwitterTitle());
        globalMeta.setTwitterDescription(globalMetaDto.getTwitterDescription());
        globalMeta.setTwitterImageUrl(globalMetaDto.getTwitterImageUrl());
        globalMeta.setMenuId(globalMetaDto.getMenuId());
        globalMeta.setSubMenuId(globalMetaDto.getSubMenuId());
    }

    @Override
    public ApplicationResponse<GlobalMeta> deleteById(Long id) {
        try {
            // Existence is checked first, so an unknown id gives a "not found" error response
            // before deleteById is ever called.
            Optional<GlobalMeta> existGlobalMeta = globalMetaDao.findById(id);
            if (existGlobalMeta.isEmpty()) {
                return ApplicationResponse.error("GlobalMeta id is not found");
            }
            globalMetaDao.deleteById(id);
            // No entity is returned after deletion, so the response data is null.
            return ApplicationResponse.success("Successfully deleted by globalMeta id", null);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete by GlobalMeta id" + e.getMessage());
        }
    }
}
