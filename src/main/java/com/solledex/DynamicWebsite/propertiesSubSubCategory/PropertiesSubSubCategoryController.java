/*
 * Exposes sub-sub-category operations over HTTP under /api/properties/subsubcategory. Each request
 * goes straight to PropertiesSubSubCategoryService, and its ApplicationResponse is returned
 * unchanged. Every endpoint accepts an optional Authorization header and url parameter but never
 * reads them. JwtAuthenticationFilter reads those same two values to choose the tenant database
 * before the call reaches these methods.
 */
package com.solledex.DynamicWebsite.propertiesSubSubCategory;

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
@RequestMapping("/api/properties/subsubcategory")
public class PropertiesSubSubCategoryController {

    private final PropertiesSubSubCategoryService subSubCategoryService;

    @PostMapping("/save")
    public ApplicationResponse<PropertiesSubSubCategory> createSubSubCategory(@RequestBody PropertiesSubSubCategoryDto subSubCategoryDto,
            @RequestHeader(value = "Authorization", required = false) String token,
            @RequestParam(value = "url", required = false) String url) {
        // Creation takes the DTO as the JSON request body and returns the saved entity type, not a
        // DTO.
        return subSubCategoryService.createSubSubCategory(subSubCategoryDto);
    }

    @GetMapping("/findall")
    public ApplicationResponse<List<PropertiesSubSubCategoryDto>> findAll(
            @RequestHeader(value = "Authorization", required = false) String token,
            @RequestParam(value = "url", required = false) String url) {
        return subSubCategoryService.findAll();
    }

    /**
     * id is a required query parameter, so Spring rejects a request without it before this method
     * runs.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<PropertiesSubSubCategoryDto> findById(@RequestParam Long id,
            @RequestHeader(value = "Authorization", required = false) String token,
            @RequestParam(value = "url", required = false) String url) {
        return subSubCategoryService.findById(id);
    }

    /**
     * Updates use POST rather than PUT, with the id as a query parameter and the new values in the
     * body.
     */
    @PostMapping("/updatebyid")
    public ApplicationResponse<PropertiesSubSubCategory> updateById(@RequestParam Long id,
            @RequestBody PropertiesSubSubCategoryDto subSubCategoryDto,
            @RequestHeader(value = "Authorization", required = false) String token,
            @RequestParam(value = "url", required = false) String url) {
        return subSubCategoryService.updateById(subSubCategoryDto, id);
    }

    /**
     * Deletion also requires the id as a query parameter and returns whatever response the service
     * builds.
     */
    @DeleteMapping("/deletebyid")
    public ApplicationResponse<PropertiesSubSubCategory> deleteById(@RequestParam Long id,
            @RequestHeader(value = "Authorization", required = false) String token,
            @RequestParam(value = "url", required = false) String url) {
        return subSubCategoryService.deleteById(id);
    }
}
