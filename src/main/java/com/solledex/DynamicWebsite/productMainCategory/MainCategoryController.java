/*
 * Exposes create, list, read, update and delete endpoints for main categories under
 * /api/maincategory. Each handler passes the request straight to MainCategoryService and returns
 * its ApplicationResponse. Each handler catches any Exception from the service and turns it into
 * an error response, so the exception never leaves the handler.
 */
package com.solledex.DynamicWebsite.productMainCategory;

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
@RequestMapping("/api/maincategory")
@RequiredArgsConstructor
public class MainCategoryController {
    private final MainCategoryService mainCategoryService;
    /**
     * The response carries the MainCategory entity type rather than MainCategoryDto, unlike the
     * read endpoints.
     */
    @PostMapping("/save")
    public ApplicationResponse<MainCategory> createMainCategory(
            @RequestBody MainCategoryDto mainCategoryDto,
            @RequestHeader(value = "Authorization", required = false) String token,
            @RequestParam(value = "url", required = false)String url) {
        try{
            return mainCategoryService.createMainCategory(mainCategoryDto);
        }catch (Exception e){
            // The exception message is appended with no separator. A failure with message "boom"
            // yields "An error occurred while createMainCategoryboom", and a null message appends
            // "null".
            return ApplicationResponse.error("An error occurred while createMainCategory"+ e.getMessage());
        }

    }
    @GetMapping("/findall")
    public ApplicationResponse<List<MainCategoryDto>> findAll(
            @RequestHeader(value = "Authorization", required = false) String token,
            @RequestParam(value = "url", required = false)String url) {
        try{
            return mainCategoryService.findAll();
        }catch(Exception e){
            return ApplicationResponse.error("An error occurred while find all mainCategory"+e.getMessage());
        }

    }
    /**
     * id is a required query parameter, as in /findbyid?id=3. A missing or non-numeric value fails
     * in Spring's binding before this method runs, so the catch below does not handle it.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<MainCategoryDto> findById(
            @RequestParam Long id,
            @RequestHeader(value = "Authorization", required = false) String token,
            @RequestParam(value = "url", required = false)String url) {
        try{
            return mainCategoryService.findById(id);
        }catch(Exception e){
            return ApplicationResponse.error("An error occurred while find by mainCategory id"+e.getMessage());
        }

    }
    /**
     * Update uses POST, with the target id in the query string and the new values in the body. The
     * service takes them in the opposite order, DTO first.
     */
    @PostMapping("/updatebyid")
    public ApplicationResponse<MainCategory> updateById(
            @RequestParam Long id,
            @RequestBody MainCategoryDto mainCategoryDto,
            @RequestHeader(value = "Authorization", required = false) String token,
            @RequestParam(value = "url", required = false)String url) {
        try{
            return mainCategoryService.updateById(mainCategoryDto,id);
        }catch(Exception e){
            return ApplicationResponse.error("An error occurred while update by mainCategory id"+e.getMessage());
        }
    }
    /**
     * Any not-found outcome is reported by the service's response; this handler only converts
     * thrown exceptions into an error.
     */
    @DeleteMapping("/deletebyid")
    public ApplicationResponse<MainCategory> deleteById(@RequestParam Long id,
                                                       @RequestHeader(value = "Authorization", required = false) String token,
                                                       @RequestParam(value = "url", required = false)String url) {
        try{
            return mainCategoryService.deleteById(id);
        }catch(Exception e){
            return ApplicationResponse.error("An error occurred while delete by mainCategory id"+e.getMessage());
        }

    }

}
