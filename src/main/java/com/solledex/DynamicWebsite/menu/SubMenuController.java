/*
 * Serves sub-menu create, list, lookup, update and delete over HTTP under /api/submenu, passing
 * each request straight to SubMenuService and returning its ApplicationResponse as the body. Every
 * endpoint declares the Authorization header and the url parameter as optional, and neither is
 * passed to the service. Any exception thrown by the service becomes an error response whose text
 * ends with the exception message.
 */
package com.solledex.DynamicWebsite.menu;

import com.solledex.DynamicWebsite.DB.TenantContext;
import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/submenu")
@RequiredArgsConstructor
public class SubMenuController {

    private final SubMenuService subMenuService;

    /**
     * Creation takes the parent menu id from the body's menuId field. An unknown id comes back as
     * an error response from the service.
     */
    @PostMapping("/save")
    public ApplicationResponse<SubMenu> createSubMenu(@RequestBody SubMenuDto subMenuDto,
                                                      @RequestHeader(value = "Authorization", required = false) String token,
                                                      @RequestParam(value = "url", required = false) String url) {
        try {
            // The tenant for this request is read from TenantContext and printed to standard error
            // before the service call.
            String currentTenant = TenantContext.getCurrentTenant();
            System.err.println("MENU " + currentTenant);

            return subMenuService.createSubMenu(subMenuDto);

        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while create menu" + e.getMessage());
        }
    }

    /**
     * Lists submenus without their sub-sub-menus, because the service leaves that list unset in
     * each DTO.
     */
    @GetMapping("/findall")
    public ApplicationResponse<List<SubMenuDto>> findAll(@RequestHeader(value = "Authorization", required = false) String token,
                                                         @RequestParam(value = "url", required = false) String url)
    {
        try {
            String currentTenant = TenantContext.getCurrentTenant();
            System.err.println("MENU " + currentTenant);

            return subMenuService.findAll();
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findAll menu"+ e.getMessage());
        }
    }

    /**
     * id is a required query parameter, so Spring rejects the request before this method runs if
     * it is missing or not a number.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<SubMenuDto> findById(@RequestParam Long id,
                                                    @RequestHeader(value = "Authorization", required = false) String token,
                                                    @RequestParam(value = "url", required = false) String url)
    {
        try {
            return subMenuService.findById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find By menu id" + e.getMessage());
        }
    }

    /**
     * Update is a POST with the submenu id in the query string and the new values in the body. The
     * body's menuId must name an existing menu even when the parent does not change.
     */
    @PostMapping("/updatebyid")
    public ApplicationResponse<SubMenu> updateById(@RequestBody SubMenuDto subMenuDto,
                                                   @RequestParam Long id,
                                                   @RequestHeader(value = "Authorization", required = false) String token,
                                                   @RequestParam(value = "url", required = false) String url)
    {
        try {
            return subMenuService.updateById(id, subMenuDto);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update By menu" + e.getMessage());
        }
    }

    /**
     * The service refuses the deletion while the submenu still has sub-sub-menus, and reports that
     * as an error response.
     */
    @DeleteMapping("/deletebyid")
    public ApplicationResponse<Void> deleteById(@RequestParam Long id,
                                                @RequestHeader(value = "Authorization", required = false) String token,
                                                @RequestParam(value = "url", required = false) String url)
    {
        try {
            return subMenuService.deleteById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete By menu id" + e.getMessage());
        }
    }
}
