/*
 * Exposes the subcategory service over HTTP under /api/properties/subcategory. The save, findall,
 * findbyid, updatebyid and deletebyid handlers each forward to one service method and return its
 * ApplicationResponse unchanged. Every handler also declares an optional Authorization header and
 * an optional url query parameter, and wraps the call in a try block that turns an exception into
 * an error response, so the exception does not propagate out of the controller.
 */
package com.solledex.DynamicWebsite.propertiesSubCategory;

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
@RequestMapping("/api/properties/subcategory")
@RequiredArgsConstructor
public class PropertiesSubCategoryController {

    private final PropertiesSubCategoryService subCategoryService;

    /**
     * Creation takes the whole DTO as a JSON body; any id or nested lists it carries are handed to
     * the service exactly as sent.
     */
    @PostMapping("/save")
    public ApplicationResponse<PropertiesSubCategory> createSubCategory(
            @RequestBody PropertiesSubCategoryDto subCategoryDto,
            @RequestHeader(value = "Authorization", required = false) String token,
            @RequestParam(value = "url", required = false) String url) {
        try {
            return subCategoryService.createSubCategory(subCategoryDto);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while createSubCategory" + e.getMessage());
        }
    }

    @GetMapping("/findall")
    public ApplicationResponse<List<PropertiesSubCategoryDto>> findAll(
            @RequestHeader(value = "Authorization", required = false) String token,
            @RequestParam(value = "url", required = false) String url) {
        try {
            return subCategoryService.findAll();
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all SubSubCategory" + e.getMessage());
        }
    }

    /**
     * The id comes from the query string, for example /findbyid?id=7; it is required, so Spring
     * rejects a request without it before this method runs.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<PropertiesSubCategoryDto> findById(
            @RequestParam Long id,
            @RequestHeader(value = "Authorization", required = false) String token,
            @RequestParam(value = "url", required = false) String url) {
        try {
            return subCategoryService.findById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find by SubSubCategory id" + e.getMessage());
        }
    }

    /**
     * Update uses POST with the id in the query string and the new values in the body; note the
     * service receives them in the order DTO, then id.
     */
    @PostMapping("/updatebyid")
    public ApplicationResponse<PropertiesSubCategory> updateById(
            @RequestParam Long id,
            @RequestBody PropertiesSubCategoryDto subCategoryDto,
            @RequestHeader(value = "Authorization", required = false) String token,
            @RequestParam(value = "url", required = false) String url) {
        try {
            return subCategoryService.updateById(subCategoryDto,id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update by SubSubCategory id" + e.getMessage());
        }
    }

    /**
     * Delete takes the id as a required query parameter; whether the subcategory may be removed is
     * decided by the service.
     */
    @DeleteMapping("/deletebyid")
    public ApplicationResponse<PropertiesSubCategory> deleteById(
            @RequestParam Long id,
            @RequestHeader(value = "Authorization", required = false) String token,
            @RequestParam(value = "url", required = false) String url) {
        try {
            return subCategoryService.deleteById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete by SubSubCategory id" + e.getMessage());
        }
    }

}
