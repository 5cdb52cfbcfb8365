package com.solledex.DynamicWebsite.mediaImage;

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
@RequestMapping("/api/media")
@RequiredArgsConstructor
public class MediaImageController {

    private final MediaImageService categryService;
    
    //save category
    @PostMapping("/save")
    private ApplicationResponse<MediaImage> createCategry(@RequestBody MediaImageDto categryDto, @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url ) {
        
        
        try {
            
            return categryService.createCategry(categryDto);
        } catch (Exception e) {

            return ApplicationResponse.error("An error occurred while creat categry" + e.getMessage());
        }
 
    }

    //find all category
    @GetMapping("/findall")
    private ApplicationResponse<List<MediaImage>> findall(@RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url ) {
        
        
        try {
            
            return categryService.findall();
        } catch (Exception e) {

            return ApplicationResponse.error("An error occurred while findall categry" + e.getMessage());
        }
 
    }

    // find by id category
    @GetMapping("/findbyid")
    private ApplicationResponse<MediaImage> getById(@RequestParam Long id, @RequestHeader(value = "Authorization", required = false) String token) {
            

        try {
            return categryService.findById(id);
        } catch (Exception e) {    
            
            return ApplicationResponse.error("An error occurred while fetching category by ID: " + e.getMessage());
        
        }
    }

    //update category
    @PostMapping("/update")
    private ApplicationResponse<MediaImage> updateCategry(@RequestBody MediaImageDto mediaImageDto ,@RequestHeader(value = "Authorization", required = false) String token) {
        
        try {
            return categryService.updateCategry(mediaImageDto.getId(), mediaImageDto);
        } catch (Exception e) {
            
            return ApplicationResponse.error("An error occurred while updating category: " + e.getMessage());
        

        }
 
    }


    //delete category
    @DeleteMapping("/delete")
    private ApplicationResponse<String> deleteCategry(@RequestParam Long id, @RequestHeader(value = "Authorization", required = false) String token) {
    
        try {
            
            return categryService.deleteCategry(id);
        } catch (Exception e) {
            
            return ApplicationResponse.error("An error occurred while deleting category: " + e.getMessage());
        

        }
 
    }

}
