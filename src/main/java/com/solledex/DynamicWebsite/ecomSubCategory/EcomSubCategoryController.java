/*
 * Exposes sub-category CRUD under /api/ecom/subcategory by passing each request to
 * EcomSubCategoryService and returning its ApplicationResponse. Each handler accepts an optional
 * Authorization header and an optional url query parameter, so requests lacking either still bind.
 * A caught exception becomes an error response whose text ends with the exception's message.
 */
package com.solledex.DynamicWebsite.ecomSubCategory;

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

@AllArgsConstructor
@RestController
@RequestMapping("/api/ecom/subcategory")
public class EcomSubCategoryController {

    private final EcomSubCategoryService subCategoryService;

    @PostMapping("/save")
    public ApplicationResponse<EcomSubCategory> createSubCategory(
            @RequestBody EcomSubCategoryDto subCategoryDto,
            @RequestHeader(value = "Authorization", required = false) String token,
            @RequestParam(value = "url", required = false) String url
    ) {
        try {
            return subCategoryService.createSubCategory(subCategoryDto);
        } catch (Exception e) {
            // Unlike the product-type controller, this handler appends the exception message, so
            // the caller sees the underlying cause text.
            return ApplicationResponse.error("An error occurred while createSubCategory" + e.getMessage());
        }
    }

    @GetMapping("/findall")
    public ApplicationResponse<List<EcomSubCategoryDto>> findAll(
            @RequestHeader(value = "Authorization", required = false) String token,
            @RequestParam(value = "url", required = false) String url
    ) {
        try {
            return subCategoryService.findAll();
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all SubCategory" + e.getMessage());
        }
    }

    @GetMapping("/findbyid")
    public ApplicationResponse<EcomSubCategoryDto> findById(
            @RequestParam Long id,
            @RequestHeader(value = "Authorization", required = false) String token,
            @RequestParam(value = "url", required = false) String url
    ) {
        try {
            // id is a required query parameter, so a request without it, or with a non-numeric
            // value, is rejected by Spring before this method runs and never reaches this catch.
            return subCategoryService.findById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find by SubCategory id" + e.getMessage());
        }
    }

    @PostMapping("/updatebyid")
    public ApplicationResponse<EcomSubCategory> updateById(
            @RequestParam Long id,
            @RequestBody EcomSubCategoryDto subCategoryDto,
            @RequestHeader(value = "Authorization", required = false) String token,
            @RequestParam(value = "url", required = false) String url
    ) {
        try {
            return subCategoryService.updateById(subCategoryDto, id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update by SubCategory id" + e.getMessage());
        }
    }

    /**
     * Mapped to HTTP DELETE, while update uses POST; the id still comes from the query string.
     */
    @DeleteMapping("/deletebyid")
    public ApplicationResponse<EcomSubCategory> deleteById(
            @RequestParam Long id,
            @RequestHeader(value = "Authorization", required = false) String token,
            @RequestParam(value = "url", required = false) String url
    ) {
        try {
            return subCategoryService.deleteById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete by SubCategory id" + e.getMessage());
        }
    }
}
