/*
 * Exposes project create, read, update and delete over HTTP under /api/projects. Each handler
 * passes the request to ProjectsService and returns its ApplicationResponse unchanged. Every
 * handler wraps the service call in try/catch, so an exception escaping the service becomes an
 * error response carrying the exception message instead of reaching Spring's error handling. Reads
 * return ProjectsDto values, while save, update and delete are typed with the Projects entity.
 */
package com.solledex.DynamicWebsite.projects;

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

import static com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse.error;

@RestController
@RequestMapping("/api/projects")
@AllArgsConstructor
public class ProjectsController {

    /**
     * Injected through the Lombok-generated constructor; it is the controller's only collaborator
     * and holds no request state.
     */
    private final ProjectsService projectsService;

    /**
     * GET /findall returns every project as a DTO; the service reports an empty table as an error
     * response, not as an empty list.
     */
    @GetMapping("/findall")
    public ApplicationResponse<List<ProjectsDto>> findAll(@RequestHeader(value = "Authorization", required = false) String token,
                                                          @RequestParam(value = "url", required = false) String url)
    {
        try {
            return projectsService.findAll();
        } catch (Exception e) {
            return error("An error occurred while findAll" + e.getMessage());
        }
    }

    /**
     * POST /save binds the JSON body to ProjectsDto and returns the saved entity, including its
     * generated id.
     */
    @PostMapping("/save")
    public ApplicationResponse<Projects> createProjects(@RequestBody ProjectsDto projectsDto,
                                                        @RequestHeader(value = "Authorization", required = false) String token,
                                                        @RequestParam(value = "url", required = false) String url)
    {
        try {
            return projectsService.createProjects(projectsDto);
        } catch (Exception e) {
            return error("An error occurred while Projects" + e.getMessage());
        }
    }


    /**
     * GET /findbyid requires the id query parameter; without it Spring rejects the request before
     * this method runs, so the catch never sees that case.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<ProjectsDto> findById(@RequestParam Long id,
                                                     @RequestHeader(value = "Authorization", required = false) String token,
                                                     @RequestParam(value = "url", required = false) String url)
    {
        try {
            return projectsService.findById(id);
        } catch (Exception e) {
            return error("An error occurred while findById" + e.getMessage());
        }
    }

    /**
     * POST /updatebyid takes the new values in the body and the target id as a query parameter;
     * the body's values replace the stored ones, nulls included.
     */
    @PostMapping("/updatebyid")
    public ApplicationResponse<Projects> updateById(@RequestBody ProjectsDto projectsDto, @RequestParam Long id,
                                                    @RequestHeader(value = "Authorization", required = false) String token,
                                                    @RequestParam(value = "url", required = false) String url)
    {
        try {
            return projectsService.updateProjects(projectsDto,id);
        } catch (Exception e) {
            return error("An error occurred while update Projects" + e.getMessage());
        }
    }
    /**
     * DELETE /deletebyid; an unknown id comes back from the service as an error response rather
     * than as an exception.
     */
    @DeleteMapping("/deletebyid")
    public ApplicationResponse<Projects> deleteById(@RequestParam Long id,
                                                    @RequestHeader(value = "Authorization", required = false) String token,
                                                    @RequestParam(value = "url", required = false) String url)
    {
        try {
            return projectsService.deleteById(id);
        } catch (Exception e) {
            return error("An error occurred while deleteById" + e.getMessage());
        }
    }

}
