/*
 * Exposes project-category create, read, update and delete over HTTP under /api/projectcategory,
 * each handler passing its id or body straight to ProjectCategoryService and returning the
 * service's ApplicationResponse as it is. Lists come back as entities, a single lookup as
 * ProjectCategoryDto. An exception that escapes the service is caught in the handler and returned
 * as an error response whose message is a fixed prefix followed directly by the exception message,
 * so the client still receives an ApplicationResponse.
 */
package com.solledex.DynamicWebsite.projectCategory;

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
@RequestMapping("/api/projectcategory")
@AllArgsConstructor
public class ProjectCategoryController {
  
    private final ProjectCategoryService projectCategoryService;

    /**
     * Takes the category as a JSON body; the response holds the entity the service produces.
     */
    @PostMapping("/save")
    public ApplicationResponse<ProjectCategory> createProjectCategory(
            @RequestBody ProjectCategoryDto projectCategoryDto,
            @RequestHeader(value = "Authorization", required = false) String token ,
            @RequestParam(value = "url",required = false)String url){
        try {
            return projectCategoryService.createProjectCategory(projectCategoryDto);
        }
        catch (Exception e){
            return ApplicationResponse.error("An error occurred while createProjectCategory"+e.getMessage());
        }
    }

    @GetMapping("/findall")
    public ApplicationResponse<List<ProjectCategory>> findAll(
            @RequestHeader(value = "Authorization", required = false) String token ,
            @RequestParam(value = "url", required = false) String url){
        try {
           return projectCategoryService.findAll();
        }
        catch (Exception e){
            return ApplicationResponse.error("An error occurred while findAll"+e.getMessage());
        }
    }

    /**
     * id is a required query parameter, as in /findbyid?id=3; Spring rejects a missing or
     * non-numeric id before this method runs.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<ProjectCategoryDto> findById(
            @RequestParam Long id,
            @RequestHeader(value = "Authorization", required = false) String token ,
            @RequestParam(value = "url" ,required = false) String url){
        try {
            return projectCategoryService.findById(id);
        }
        catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findById ProjectCategory"+e.getMessage());
        }
    }

    /**
     * Update is a POST that takes the target id from the query string and the new values from the
     * body, passing the id to the service first and the DTO second.
     */
    @PostMapping("/updatebyid")
    public ApplicationResponse<ProjectCategory> updateById(@RequestParam Long id,@RequestBody ProjectCategoryDto projectCategoryDto,
            @RequestHeader(value = "Authorization", required = false) String token ,
            @RequestParam(value = "url", required = false) String url){
        try {
            return projectCategoryService.updateById(id,projectCategoryDto);
        }
        catch (Exception e) {
            return ApplicationResponse.error("An error occurred while updateById ProjectCategory"+e.getMessage());
        }
    }

    /**
     * Deletion uses the HTTP DELETE method with the id as a query parameter.
     */
    @DeleteMapping("/deletebyid")
    public ApplicationResponse<ProjectCategory> deleteById(@RequestParam Long id,
            @RequestHeader(value = "Authorization", required = false) String token ,
            @RequestParam(value = "url" ,required = false) String url){
        try {
            return projectCategoryService.deleteById(id);
        }
        catch (Exception e) {
            return ApplicationResponse.error("An error occurred while deleteById ProjectCategory"+e.getMessage());
        }
    }
}
