/*
 * Implements the CSS styling service. Each public method reads or writes CssStyling rows through
 * CssStylingDao and wraps the outcome in an ApplicationResponse rather than letting exceptions
 * escape. Writes build the entity with mapRequestToEntity, then attach the optional menu, sub-menu
 * and sub-sub-menu links, which are looked up by key in their repositories. Reads turn entities
 * back into DTOs with mapEntityToDto. Every method catches any exception and returns an error
 * response carrying the exception message, so callers must check the response rather than expect a
 * throw.
 */
package com.solledex.DynamicWebsite.cssStyling;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.menu.Menu;
import com.solledex.DynamicWebsite.menu.MenuDao;
import com.solledex.DynamicWebsite.menu.SubMenu;
import com.solledex.DynamicWebsite.menu.SubMenuRepository;
import com.solledex.DynamicWebsite.menu.SubSubMenu;
import com.solledex.DynamicWebsite.menu.SubSubMenuRepository;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

@RequiredArgsConstructor
@Service
public class CssStylingServiceImpl implements CssStylingService
{
    /**
     * Storage for styling rows; the three menu repositories below are used only to resolve the
     * optional page links by their keys.
     */
    private final CssStylingDao cssStylingDao;
    private final MenuDao menuDao;
    private final SubMenuRepository subMenuRepository;
    private final SubSubMenuRepository subSubMenuRepository;

    @Override
    public ApplicationResponse<CssStyling> createCssStyling(CssStylingDto stylingDto) {
        try {
            CssStyling cssStyling = mapRequestToEntity(stylingDto);

            // The three links are optional and checked one at a time, so a DTO may carry any
            // combination. A key that matches no row returns an error before cssStyling is saved,
            // so nothing is written for that request.
            if(stylingDto.getMenuid()!=null)
            {
                Optional<Menu> optional = menuDao.findById(stylingDto.getMenuid());
                if(optional.isEmpty())
                {
                    return  ApplicationResponse.error("No Menu Found");
                }
                cssStyling.setMenu(optional.get());
            }

            if(stylingDto.getSubMenuKey()!=null)
            {
                Optional<SubMenu> optional = subMenuRepository.findById(stylingDto.getSubMenuKey());
                if(optional.isEmpty())
                {
                    return  ApplicationResponse.error("No Menu Found");
                }
                cssStyling.setSubMenu(optional.get());
            }

            if(stylingDto.getSubSubMenuKey()!=null)
            {
                Optional<SubSubMenu> optional = subSubMenuRepository.findById(stylingDto.getSubSubMenuKey());
                if(optional.isEmpty())
                {
                    return  ApplicationResponse.error("No Menu Found");
                }
                cssStyling.setSubSubMenu(optional.get());
            }

            // Reached only after every supplied link has resolved; the entity returned by the DAO
            // is the one put in the response.
            CssStyling saveCssStyling  = cssStylingDao.createCssStyling(cssStyling);
            return ApplicationResponse.success("Successfully created Project Category", saveCssStyling);
        } catch (Exception e) {
            return ApplicationResponse.error("Error while creating Project Category: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<List<CssStylingDto>> getAllCssStyling() {
        try {
            // Loads every row and maps each one through mapEntityToDto, so the list keeps the
            // order the DAO returns.
            List<CssStyling> list = cssStylingDao.findAll();
            List<CssStylingDto> dtoList = list.stream()
                    .map(this::mapEntityToDto)
                    .collect(Collectors.toList());
            return ApplicationResponse.success("Fetched all Styling", dtoList);
        } catch (Exception e) {
            return ApplicationResponse.error("Error fetching Styling: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<CssStyling> updateCssStyling(Long id, CssStylingDto stylingDto) {
        try {
            // The lookup comes first so an unknown id gives the "Styling not found" error and
            // never reaches the update.
            Optional<CssStyling> optional = cssStylingDao.findById(id);
            if (optional.isEmpty()) {
                return ApplicationResponse.error("Styling not found");
            }

            CssStyling existing = optional.get();

            // Update fields from DTO
            existing.setContent(stylingDto.getContent());
            // Like content above, these fields are copied unconditionally, so a null in the DTO
            // clears the stored value. The menu links below change only when a key is supplied; an
            // absent key keeps the current link.
            existing.setProductid(stylingDto.getProductid());
            existing.setPropertyId(stylingDto.getPropertyId());
            existing.setEcomProductId(stylingDto.getEcomProductId());

            if (stylingDto.getMenuid() != null) {
                Optional<Menu> menuOpt = menuDao.findById(stylingDto.getMenuid());
                // orElseThrow turns a missing menu into a RuntimeException, which the catch below
                // turns into an error response before updateCssStyling runs. For example, an
                // unknown menu id yields "Error updating Styling: No Menu Found".
                existing.setMenu(menuOpt.orElseThrow(() -> new RuntimeException("No Menu Found")));
            }
            if (stylingDto.getSubMenuKey() != null) {
                existing.setSubMenu(subMenuRepository.findById(stylingDto.getSubMenuKey())
                        .orElseThrow(() -> new RuntimeException("No Menu Found")));
            }
            if (stylingDto.getSubSubMenuKey() != null) {
                existing.setSubSubMenu(subSubMenuRepository.findById(stylingDto.getSubSubMenuKey())
                        .orElseThrow(() -> new RuntimeException("No Menu Found")));
            }

            CssStyling updated = cssStylingDao.updateCssStyling(existing);
            return ApplicationResponse.success("Successfully updated Styling", updated);
        } catch (Exception e) {
            return ApplicationResponse.error("Error updating Styling: " + e.getMessage());
        }
    }


    /**
     * Copies only the scalar fields. The id is left unset and the menu links are attached
     * afterwards by createCssStyling.
     */
    private CssStyling mapRequestToEntity(CssStylingDto dto) {
        CssStyling entity = new CssStyling();
        entity.setProductid(dto.getProductid());
        entity.setContent(dto.getContent());
        entity.setPropertyId(dto.getPropertyId());
        entity.setEcomProductId(dto.getEcomProductId());

        return entity;
    }
    /**
     * selectPageUrl is overwritten level by level, so the deepest linked page wins. With both a
     * menu and a sub-menu set, menuid and subMenuKey are both filled but the URL is the
     * sub-menu's.
     */
    private CssStylingDto mapEntityToDto(CssStyling entity) {
        CssStylingDto dto = new CssStylingDto();
        dto.setId(entity.getId());
        dto.setProductid(entity.getProductid());
        dto.setContent(entity.getContent());

        if (entity.getMenu() != null) {
            dto.setMenuid(entity.getMenu().getId());
            dto.setSelectPageUrl(entity.getMenu().getUrl());
        }
        if (entity.getSubMenu() != null) {
            dto.setSubMenuKey(entity.getSubMenu().getId());
            dto.setSelectPageUrl(entity.getSubMenu().getUrl());
        }
        if (entity.getSubSubMenu() != null) {
            dto.setSubSubMenuKey(entity.getSubSubMenu().getId());
            dto.setSelectPageUrl(entity.getSubSubMenu().getUrl());
        }

        dto.setPropertyId(entity.getPropertyId());
        dto.setEcomProductId(entity.getEcomProductId());

        return dto;
    }

    @Override
    public ApplicationResponse<String> deleteCssStyling(Long id) {
        try {
            // Checks that the row exists so an unknown id returns "Styling not found" instead of
            // calling delete.
            Optional<CssStyling> optional = cssStylingDao.findById(id);
            if (optional.isEmpty()) {
                return ApplicationResponse.error("Styling not found");
            }
            cssStylingDao.delete(optional.get());
            return ApplicationResponse.success("Successfully deleted Styling", "Deleted ID: " + id);
        } catch (Exception e) {
            return ApplicationResponse.error("Error deleting Styling: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<CssStylingDto> getCssStyling(Long id) {
        try {
            // A missing id is reported as an error; a found row is mapped the same way as in the
            // list methods.
            Optional<CssStyling> optional = cssStylingDao.findById(id);
            if (optional.isEmpty()) {
                return ApplicationResponse.error("Styling not found");
            }
            CssStylingDto dto = mapEntityToDto(optional.get());
            return ApplicationResponse.success("Fetched Styling", dto);
        } catch (Exception e) {
            return ApplicationResponse.error("Error fetching Styling: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<List<CssStylingDto>> getCssStylingByProductId(Long id) {
        try {
            // An empty result is still a success with an empty list, unlike findByPropertyId and
            // findByEcomProductId, which report an error when nothing matches.
            List<CssStyling> list = cssStylingDao.findByProductid(id);
            List<CssStylingDto> dtoList = list.stream()
                    .map(this::mapEntityToDto)
                    .collect(Collectors.toList());
            return ApplicationResponse.success("Fetched Styling", dtoList);
        } catch (Exception e) {
            return ApplicationResponse.error("Error fetching Styling: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<String> deleteCssStylingByMenu(Long id) {
        try {
            // Success is reported whenever deleteByMenuId returns without throwing, even if no
            // styling row references the menu. The id echoed back is the menu id, not a styling
            // id.
            cssStylingDao.deleteByMenuId(id);
            return ApplicationResponse.success("Successfully deleted Styling", "Deleted ID: " + id);
        } catch (Exception e) {
            return ApplicationResponse.error("Error deleting Styling: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<List<CssStylingDto>> findByPropertyId(Long id) {
        try {
            List<CssStyling> list = cssStylingDao.findByPropertyId(id);

            // No match is treated as an error rather than an empty success.
            if(list.isEmpty())
            {
                return ApplicationResponse.error("CssStyling is not found");
            }
            List<CssStylingDto> cssStylingDtos = list.stream()
                    .map(this::mapEntityToDto).collect(Collectors.toList());

            return ApplicationResponse.success("CssStyling fetched successfully",cssStylingDtos);
        } catch (Exception e) {
            return ApplicationResponse.error("Error fetching Styling: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<List<CssStylingDto>> findByEcomProductId(Long id) {
        try {
            List<CssStyling> list = cssStylingDao.findByEcomProductId(id);

            // As in findByPropertyId, an empty list becomes an error and a non-empty one is mapped
            // to DTOs.
            if(list.isEmpty())
            {
                return ApplicationResponse.error("CssStyling is not found");
            }
            List<CssStylingDto> cssStylingDtos = list.stream()
                    .map(this::mapEntityToDto).collect(Collectors.toList());

            return ApplicationResponse.success("CssStyling fetched successfully",cssStylingDtos);
        } catch (Exception e) {
            return ApplicationResponse.error("Error fetching Styling: " + e.getMessage());
        }
    }

}
