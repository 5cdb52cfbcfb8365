/*
 * Handles create, list, read, update and delete for page meta records, reporting each outcome as
 * an ApplicationResponse. Writes go through MetaDao and take only the title, description, keyword
 * and menu and sub-menu ids from the request. Reads pass each record through mapToEntityDto, which
 * adds the page URL from the menu or sub-menu repository and social fields from the GlobalMeta
 * with matching ids. Each public method turns any exception into an error response that carries
 * the exception message.
 */
package com.solledex.DynamicWebsite.meta;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.globalMeta.GlobalMeta;
import com.solledex.DynamicWebsite.globalMeta.GlobalMetaDao;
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
public class MetaServiceImpl implements MetaService {

    /**
     * Supplied through the Lombok-generated constructor. Only metaDao persists data; the other
     * three serve read-side enrichment.
     */
    private final MetaDao metaDao;
    private final GlobalMetaDao globalMetaDao;
    private final MenuRepository menuRepository;
    private final SubMenuRepository subMenuRepository;

    @Override
    public ApplicationResponse<Meta> createMeta(MetaDto metaDto) {
        try{
            // The entity returned by metaDao.createMeta is passed back as it is, so this response
            // has no page URL or social values.
            Meta meta = mapRequestToEntity(metaDto);
            Meta saveMeta = metaDao.createMeta(meta);
            return ApplicationResponse.success("Successfully create meta",saveMeta);
        }catch (Exception e) {
            return ApplicationResponse.error("An error occurred while create meta"+e.getMessage());
        }
    }

    /**
     * Copies the five page-level fields only. Any ogTitle, twitter or selectPageUrl values in the
     * request are dropped.
     */
    private Meta mapRequestToEntity(MetaDto metaDto){
        return Meta.builder()
                .menuId(metaDto.getMenuId())
                .SubMenuId(metaDto.getSubMenuId())
                .pageTitle(metaDto.getPageTitle())
                .metaDescription(metaDto.getMetaDescription())
                .metaKeyword(metaDto.getMetaKeyword()).build();
    }

    @Override
    public ApplicationResponse<List<MetaDto>> findAll() {
        try{
            List<Meta> metaList = metaDao.findAll();
            // An empty result is reported as an error, not as a success with an empty list.
            if (metaList.isEmpty()){
                return ApplicationResponse.error("Meta is not found");
            }
            // Each record runs its own GlobalMeta and Menu or SubMenu lookups, so n records cost
            // up to 2n extra queries.
            List<MetaDto> metaDto = metaList.stream().map(this::mapToEntityDto).collect(Collectors.toList());
            return ApplicationResponse.success("Successfully find all meta",metaDto);
        }catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all meta: "+e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<Meta> updateById(MetaDto metaDto, Long id) {
        try{
            // The id is checked first, so an unknown id returns an error response and nothing
            // reaches the save.
            Optional<Meta> optional = metaDao.findById(id);
            if (optional.isEmpty()) {
                return ApplicationResponse.error("Meta id is not found");
            }
            Meta meta = optional.get();
            // All five fields are overwritten, including with null, so fields left out of the
            // request are cleared. For example, sending only pageTitle also sets menuId,
            // subMenuId, description and keyword to null.
            updateRequestFromEntity(meta,metaDto);
            // The same createMeta call used for inserts persists the changed entity.
            Meta saveMeta = metaDao.createMeta(meta);
            return ApplicationResponse.success("Successfully update by meta id",saveMeta);
        }catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update by meta id"+e.getMessage());
        }
    }

    private void updateRequestFromEntity(Meta meta,MetaDto metaDto){
        meta.setPageTitle(metaDto.getPageTitle());
        meta.setMetaDescription(metaDto.getMetaDescription());
        meta.setMenuId(metaDto.getMenuId());
        meta.setSubMenuId(metaDto.getSubMenuId());
        meta.setMetaKeyword(metaDto.getMetaKeyword());
    }

    @Override
    public ApplicationResponse<MetaDto> findById(Long id) {
        try{
            Optional<Meta> optional = metaDao.findById(id);
            if (optional.isEmpty()){
                return ApplicationResponse.error("Meta is not found");
            }
            MetaDto saveMetaDto = mapToEntityDto(optional.get());
            return ApplicationResponse.success("Successfully find by meta id",saveMetaDto);
        }catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find by meta id"+e.getMessage());
        }
    }

    // Combines the meta with its page URL and the matching global Open Graph / Twitter metadata.
    private MetaDto mapToEntityDto(Meta meta) {
        String url = null;
        GlobalMeta globalMeta = null;
        Long menuId = meta.getMenuId();
        Long subMenuId = meta.getSubMenuId();
        // Lookup order: with both ids, both must match; with only menuId, a GlobalMeta with no
        // sub-menu is required; with only subMenuId, the match is by sub-menu alone. For example,
        // menuId 3 with subMenuId null queries findByMenuIdAndSubMenuIdIsNull(3). With neither id,
        // globalMeta stays null.
        if (menuId != null && subMenuId != null) {
            globalMeta = globalMetaDao.findByMenuIdAndSubMenuId(menuId, subMenuId).orElse(null);
        } else if (menuId != null) {
            globalMeta = globalMetaDao.findByMenuIdAndSubMenuIdIsNull(menuId).orElse(null);
        } else if (subMenuId != null) {
            globalMeta = globalMetaDao.findBySubMenuId(subMenuId).orElse(null);
        }
        if (meta != null) {
            // The Menu URL is used only when there is no sub-menu. Whenever subMenuId is set, the
            // SubMenu URL is used, even if menuId is also set. A missing Menu or SubMenu row
            // leaves url null instead of failing.
            if (meta.getMenuId() != null && meta.getSubMenuId() == null) {
                Menu menu = menuRepository.findById(meta.getMenuId()).orElse(null);
                if (menu != null) {
                    url = menu.getUrl();
                }
            } else if (meta.getSubMenuId() != null) {
                SubMenu subMenu = subMenuRepository.findById(meta.getSubMenuId()).orElse(null);
                if (subMenu != null) {
                    url = subMenu.getUrl();
                }
            }
        }
        // When no GlobalMeta matched, every social field becomes null, so the DTO is still built
        // without global metadata.
        return MetaDto.builder()
                .id(meta.getId())
                .selectPageUrl(url)
                .pageTitle(meta.getPageTitle())
                .metaDescription(meta.getMetaDescription())
                .menuId(menuId)
                .SubMenuId(subMenuId)
                .metaKeyword(meta.getMetaKeyword())
                .ogTitle(globalMeta != null ? globalMeta.getOgTitle() : null)
                .ogDescription(globalMeta != null ? globalMeta.getOgDescription() : null)
                .ogImageUrl(globalMeta != null ? globalMeta.getOgImageUrl() : null)
                .twitterTitle(globalMeta != null ? globalMeta.getTwitterTitle() : null)
                .twitterDescription(globalMeta != null ? globalMeta.getTwitterDescription() : null)
                .twitterImageUrl(globalMeta != null ? globalMeta.getTwitterImageUrl() : null)
                .build();
    }

    @Override
    public ApplicationResponse<Meta> deleteById(Long id) {
        try{
            // Existence is checked before deleting, so an unknown id gives an error response. A
            // successful delete returns a null payload.
            Optional<Meta> existMeta = metaDao.findById(id);
            if (existMeta.isEmpty()){
                return ApplicationResponse.error("Meta id is not found");
            }
            metaDao.deleteById(id);
            return ApplicationResponse.success("Successfully deleted by meta id",null);
        }catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete by meta id"+e.getMessage());
        }
    }
}
