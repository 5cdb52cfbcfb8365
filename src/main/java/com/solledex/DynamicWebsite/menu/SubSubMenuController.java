/*
 * Exposes REST endpoints under /api/sub-submenu to create, list, fetch, update and delete
 * sub-submenu entries. Each handler hands its work to SubSubMenuService and returns that service's
 * ApplicationResponse unchanged. A try/catch in every handler turns an exception from the service
 * into an ApplicationResponse.error carrying the exception message, instead of letting it
 * propagate. The create and list handlers also read the current tenant from TenantContext and
 * print it before delegating.
 */
package com.solledex.DynamicWebsite.menu;

import com.solledex.DynamicWebsite.DB.TenantContext;
import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/sub-submenu")
@AllArgsConstructor
public class SubSubMenuController {

    /**
     * Injected through the Lombok-generated constructor, and every handler forwards its work here.
     */
    private final SubSubMenuService subSubMenuService;

    /**
     * Accepts a SubSubMenuDto as the JSON body. The service resolves its subMenuId to a parent,
     * and the response carries the saved entity rather than a DTO.
     */
    @PostMapping("/save")
    public ApplicationResponse<SubSubMenu> createSubMenu(@RequestBody SubSubMenuDto subSubMenuDto, @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        try {
            // The tenant is read only for the print below.
            String currentTenant = TenantContext.getCurrentTenant();
            System.err.println("MENU "+ currentTenant);
            return subSubMenuService.createSubSubMenu(subSubMenuDto);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while create menu"+ e.getMessage());
        }

    }

    @GetMapping("/findall")
    public ApplicationResponse<List<SubSubMenuDto>> findAll(@RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url)
    {
        try {
            String currentTenant = TenantContext.getCurrentTenant();
            System.err.println("MENU "+ currentTenant);
            return subSubMenuService.findAll();
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findAll menu"+ e.getMessage());
        }
    }

    /**
     * id is a required query parameter, so Spring rejects a request without it before this method
     * runs; an unknown id gets the service's not-found error.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<SubSubMenuDto> findById(@RequestParam Long id, @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url)
    {
        try {

            return subSubMenuService.findById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find By menu id"+ e.getMessage());
        }
    }

    /**
     * Takes the target id from the query string and the replacement values from the body. The
     * body's subMenuId must name an existing parent, or the service refuses the update.
     */
    @PostMapping("/updatebyid")
    public ApplicationResponse<SubSubMenu> updateById(@RequestBody SubSubMenuDto subSubMenuDto, @RequestParam Long id, @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url)
    {
        try {
            return subSubMenuService.updateById(id, subSubMenuDto);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update By menu"+ e.getMessage());
        }
    }

    /**
     * Mapped to HTTP DELETE with the id as a query parameter; a successful delete returns a
     * response with null data.
     */
    @DeleteMapping("/deletebyid")
    public ApplicationResponse<Void> deleteById(@RequestParam Long id, @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url)
    {
        try {
            return subSubMenuService.deleteById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete By menu id"+ e.getMessage());
        }
    }


}
