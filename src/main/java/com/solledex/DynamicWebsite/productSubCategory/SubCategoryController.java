/*
 * Exposes sub-category CRUD over HTTP under /api/subcategory, passing each request straight to
 * SubCategoryService and returning its ApplicationResponse as the response body. Each handler also
 * accepts an optional Authorization header and an optional url query parameter, and wraps the
 * service call so that an exception thrown by the service becomes an error response instead of
 * propagating.
 */
package com.solledex.DynamicWebsite.productSubCategory;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@FieldDefaults(makeFinal = true, level = AccessLevel.PRIVATE)
@AllArgsConstructor
@RequestMapping("/api/subcategory")
public class SubCategoryController {
    /**
     * Provided through the Lombok-generated constructor; every handler delegates to this service.
     */
    SubCategoryService subCategoryService;

    /**
     * Takes the sub-category as a JSON body; the response carries the saved entity, not a DTO.
     */
    @PostMapping("/save")
    public ApplicationResponse<SubCategory> createSubCategory(@RequestBody SubCategoryDto subCategoryDto,
                                                              @RequestHeader(value = "Authorization", required = false) String token,
                                                              @RequestParam(value = "url", required = false) String url) {
        // The exception message is appended directly after the fixed text, with no separator
        // between them.
        try {
            return subCategoryService.createSubCategory(subCategoryDto);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while createSubCategory" + e.getMessage());
        }
    }

    /**
     * Returns DTOs, which may include nested sub-sub-category lists, according to what the service
     * builds.
     */
    @GetMapping("/findall")
    public ApplicationResponse<List<SubCategoryDto>> findAll(@RequestHeader(value = "Authorization", required = false) String token,
                                                             @RequestParam(value = "url", required = false) String url) {
        try {
            return subCategoryService.findAll();
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all SubSubCategory" + e.getMessage());
        }
    }

    /**
     * The id query parameter is required; Spring rejects a request without one, or with a
     * non-numeric value, before this method runs.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<SubCategoryDto> findById(@RequestParam Long id,
                                                        @RequestHeader(value = "Authorization", required = false) String token,
                                                        @RequestParam(value = "url", required = false) String url) {
        try {
            return subCategoryService.findById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find by SubSubCategory id" + e.getMessage());
        }
    }

    /**
     * Uses POST with the id in the query string and the new values in the body; the arguments are
     * passed in reverse order to match the service signature.
     */
    @PostMapping("/updatebyid")
    public ApplicationResponse<SubCategory> updateById(@RequestParam Long id,
                                                       @RequestBody SubCategoryDto subCategoryDto,
                                                       @RequestHeader(value = "Authorization", required = false) String token,
                                                       @RequestParam(value = "url", required = false) String url) {
        try {
            return subCategoryService.updateById(subCategoryDto, id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update by SubSubCategory id" + e.getMessage());
        }
    }

    /**
     * Mapped to HTTP DELETE; any refusal or not-found result is decided by the service and
     * returned as an error response.
     */
    @DeleteMapping("/deletebyid")
    public ApplicationResponse<SubCategory> deleteById(@RequestParam Long id,
                                                       @RequestHeader(value = "Authorization", required = false) String token,
                                                       @RequestParam(value = "url", required = false) String url) {
        try {
            return subCategoryService.deleteById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete by SubSubCategory id" + e.getMessage());
        }
    }


}
