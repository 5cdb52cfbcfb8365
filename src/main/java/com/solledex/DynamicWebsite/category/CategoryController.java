/*
 * Exposes category create, list, lookup, update and delete as JSON endpoints under /api/category.
 * Each handler passes its id or body straight to CategoryService and returns the
 * ApplicationResponse the service builds. Each call is wrapped in its own try/catch, so an
 * exception that escapes the service still reaches the client as an error response with the
 * exception message appended, not as a server error. Each endpoint also accepts an optional
 * Authorization header and an optional url parameter.
 */
package com.solledex.DynamicWebsite.category;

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
@RequestMapping("/api/category")
@AllArgsConstructor
public class CategoryController {
    private final CategoryService categoryService;

    /**
     * Takes a CategoryDto body; any id it carries is not used, because the service builds a new
     * entity from only the name and the active flag.
     */
    @PostMapping("/save")
    private ApplicationResponse<Category> createCategory(@RequestBody CategoryDto categoryDto,
    @RequestHeader(value = "Authorization", required = false) String token,
    @RequestParam(value = "url", required = false) String url
    ){
        try {
            return categoryService.createCategory(categoryDto);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while creat categry"+e.getMessage());
        }
    }

    /**
     * An empty table comes back as an error response from the service, not as a success with an
     * empty list.
     */
    @GetMapping("/findall")
    private ApplicationResponse<List<Category>> findall(
        @RequestHeader(value = "Authorization", required = false) String token,
        @RequestParam(value = "url", required = false) String url
    ){
        try {
            return categoryService.findall();
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findall categry"+e.getMessage());
        }

    }
    /**
     * Unlike the other endpoints, this one returns a CategoryDto instead of the entity, so the
     * timestamps are left out of the response.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<CategoryDto> findById(@RequestParam Long id,
        @RequestHeader(value = "Authorization", required = false) String token,
        @RequestParam(value = "url", required = false) String url
    ){
        try {
            return categoryService.findById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findById categry"+e.getMessage());
        }
    }

    /**
     * The id in the query string picks the row to change, and the body's name and active values
     * replace the stored ones. A missing id ends in the service's error response.
     */
    @PostMapping("/updatebyid")
    public ApplicationResponse<Category> updateById(@RequestParam Long id,@RequestBody CategoryDto categoryDto,
            @RequestHeader(value = "Authorization", required = false) String token,
            @RequestParam(value = "url", required = false) String url
    ){
        try {
            return categoryService.updateById(id, categoryDto);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while updateById categry"+e.getMessage());
        }
    }

    /**
     * On success the response data is null; an unknown id gives an error response before any
     * delete is attempted.
     */
    @DeleteMapping("/deletebyid")
    public ApplicationResponse<Category> deleteById(@RequestParam Long id,
        @RequestHeader(value = "Authorization", required = false) String token,
        @RequestParam(value = "url", required = false) String url
    ){
        try {
            return categoryService.deleteById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while deleteById categry"+e.getMessage());
        }
    }


}
