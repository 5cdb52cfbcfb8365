/*
 * Exposes sub-subcategory CRUD over HTTP under /api/subsubcategory, passing each request to
 * SubSubCategoryService and returning its ApplicationResponse as the body. Each handler also
 * accepts an optional Authorization header and an optional url query parameter. Each one wraps the
 * service call in try/catch, so any exception that escapes the service is returned as an
 * ApplicationResponse error.
 */
package com.solledex.DynamicWebsite.productSubsubCategory;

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
@RequestMapping("/api/subsubcategory")
public class SubSubCategoryController {

    private final SubSubCategoryService subSubCategoryService;

    /**
     * POST /save reads the DTO from the JSON body; Spring rejects a body that cannot be read as
     * SubSubCategoryDto before this method runs.
     */
    @PostMapping("/save")
    public ApplicationResponse<SubSubCategory> createSubSubCategory(
            @RequestBody SubSubCategoryDto subSubCategoryDto,
            @RequestHeader(value = "Authorization", required = false) String token,
            @RequestParam(value = "url", required = false) String url) {
        try {
            return subSubCategoryService.createSubSubCategory(subSubCategoryDto);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while createSubCategory" + e.getMessage());
        }
    }

    /**
     * GET /findall returns DTOs rather than entities, matching the service's read methods.
     */
    @GetMapping("/findall")
    public ApplicationResponse<List<SubSubCategoryDto>> findAll(
            @RequestHeader(value = "Authorization", required = false) String token,
            @RequestParam(value = "url", required = false) String url) {
        try {
            return subSubCategoryService.findAll();
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all SubSubCategory" + e.getMessage());
        }
    }


    /**
     * The id comes from the query string, as in /findbyid?id=5. It is required, so Spring rejects
     * a request without it before the service is called.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<SubSubCategoryDto> findById(@RequestParam Long id,
                                                   @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        try {
            return subSubCategoryService.findById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find by SubSubCategory id" + e.getMessage());
        }
    }

    /**
     * Update is a POST with the id in the query string and the new values in the body. The service
     * takes the DTO first and the id second.
     */
    @PostMapping("/updatebyid")
    public ApplicationResponse<SubSubCategory> updateById(@RequestParam Long id,
                                              @RequestBody SubSubCategoryDto subSubCategoryDto,
                                              @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        try {
            return subSubCategoryService.updateById(subSubCategoryDto, id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update by SubSubCategory id" + e.getMessage());
        }
    }

    /**
     * DELETE /deletebyid also takes the id as a required query parameter and returns whatever
     * ApplicationResponse the service builds.
     */
    @DeleteMapping("/deletebyid")
    public ApplicationResponse<SubSubCategory> deleteById(@RequestParam Long id,
                                              @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        try {
            return subSubCategoryService.deleteById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete by SubSubCategory id" + e.getMessage());
        }
    }
}
