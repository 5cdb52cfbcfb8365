/*
 * REST endpoints under /api/sidebar that hand each request to SideBarComponentService and return
 * its ApplicationResponse. An exception that escapes the service is caught and turned into an
 * error response body, not an HTTP error status.
 */
package com.solledex.DynamicWebsite.sidebar;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/sidebar")
@AllArgsConstructor
public class SideBarComponentController {
    private final SideBarComponentService sideBarComponentService;
    /**
     * POST /api/sidebar/save binds the JSON body to SideBarComponentDto. The Authorization header
     * and the url parameter are optional, so requests without them still reach the method.
     */
    @PostMapping("/save")
    private ApplicationResponse<SideBarComponent> createSideBarComponent(
        @RequestBody SideBarComponentDto sideBarComponentDto,
        @RequestHeader(value = "Authorization", required = false) String token,
        @RequestParam(value = "url", required = false) String url){
        try {  				
               return sideBarComponentService.createSideBarComponent(sideBarComponentDto);		
            } catch (Exception e) {	  
               // The exception message is appended straight after the fixed text with no
               // separator, e.g. "...creat categryboom" for a message "boom".
               return ApplicationResponse.error("An error occurred while creat categry" + e.getMessage());
            }
    }
    /**
     * GET /api/sidebar/findall. An empty table comes back from the service as an error response,
     * not as an empty list.
     */
    @GetMapping("/findall")
    private ApplicationResponse<List<SideBarComponent>> findall(
        @RequestHeader(value = "Authorization", required = false) String token,
        @RequestParam(value = "url", required = false) String url){
        try {  				
            return sideBarComponentService.findall();		
         } catch (Exception e) {	  
            return ApplicationResponse.error("An error occurred while findall categry" + e.getMessage());
         }
    }
}
