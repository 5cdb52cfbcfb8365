/*
 * Exposes creating, listing, fetching, updating and deleting blogs as HTTP endpoints under
 * /api/blogs. Each handler passes its arguments to BlogsService and returns that service's
 * ApplicationResponse unchanged. Every handler wraps the call in try/catch, so any exception
 * thrown by the service or below becomes an ApplicationResponse.error. That error's message is a
 * fixed phrase followed directly by the exception's message.
 */
package com.solledex.DynamicWebsite.blogs;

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
@AllArgsConstructor
@RequestMapping("/api/blogs")
public class BlogsController {
    private final BlogsService blogsService;

    @PostMapping("/save")
    public ApplicationResponse<Blogs> createBlogs(@RequestBody BlogsDTO blogsDTO,
                                                  @RequestHeader(value = "Authorization", required = false) String token,
                                                  @RequestParam(value = "url", required = false) String url){
        // Catching Exception here means a failed save reaches the client as an error response body
        // instead of going to Spring's exception handling.
        try {
            return blogsService.createBlogs(blogsDTO);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while create blogs" + e.getMessage());
        }
    }

    @GetMapping("/findall")
    public ApplicationResponse<List<Blogs>> findAll( @RequestHeader(value = "Authorization", required = false) String token,
                                                     @RequestParam(value = "url", required = false) String url) {
        try {
            return blogsService.findAll();
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all blogs" + e.getMessage());
        }
    }

    /**
     * The wildcard return type lets the service choose the payload type of the response.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<?> findById(@RequestParam Long id,
                                           @RequestHeader(value = "Authorization", required = false) String token,
                                           @RequestParam(value = "url", required = false) String url){
        try {
            return blogsService.findById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find by blogs id" + e.getMessage());
        }
    }

    /**
     * Update goes over POST, with the target id in the query string and the new field values in
     * the JSON body; the service takes the DTO first and the id second.
     */
    @PostMapping("/updatebyid")
    public ApplicationResponse<Blogs> updateById(@RequestParam Long id,
                                                 @RequestBody BlogsDTO blogsDTO,
                                                 @RequestHeader(value = "Authorization", required = false) String token,
                                                 @RequestParam(value = "url", required = false) String url){
        try {
            return blogsService.updateById(blogsDTO, id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update by blogs id" + e.getMessage());
        }
    }

    /**
     * Deletes by id; whatever the service reports, or the error built from any exception it
     * throws, is returned as the response.
     */
    @DeleteMapping("/deletebyid")
    public ApplicationResponse<Blogs> deleteById(@RequestParam Long id,
                                          @RequestHeader(value = "Authorization", required = false) String token,
                                          @RequestParam(value = "url", required = false) String url){
        try {
            return blogsService.deleteById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete by blogs id" + e.getMessage());
        }
    }
}
