/*
 * Exposes media image create, list, fetch, update and delete under /api/media. Each handler passes
 * its input straight to MediaImageService and returns that service's ApplicationResponse as the
 * body. Every handler wraps the call in a try/catch, so any exception that escapes the service
 * becomes an error response instead of a failed request. Several endpoints declare an optional
 * Authorization header and an optional url parameter, but no handler reads them.
 */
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

    /**
     * Injected through the Lombok-generated constructor and the only collaborator, so all
     * persistence goes through the service.
     */
    private final MediaImageService mediaImageService;
    
    //save media image
    @PostMapping("/save")
    private ApplicationResponse<MediaImage> createMediaImage(@RequestBody MediaImageDto mediaImageDto, @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url ) {
        
        
        try {
            
            // The DTO is passed whole, and the service copies only its title and url into a new
            // entity.
            return mediaImageService.createMediaImage(mediaImageDto);
        } catch (Exception e) {

            return ApplicationResponse.error("An error occurred while creat categry" + e.getMessage());
        }
 
    }

    //find all media image
    @GetMapping("/findall")
    private ApplicationResponse<List<MediaImage>> findall(@RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url ) {
        
        
        try {
            
            // The service answers an empty table with an error response, not an empty list.
            return mediaImageService.findall();
        } catch (Exception e) {

            return ApplicationResponse.error("An error occurred while findall categry" + e.getMessage());
        }
 
    }

    // find by id media image
    @GetMapping("/findbyid")
    private ApplicationResponse<MediaImage> getById(@RequestParam Long id, @RequestHeader(value = "Authorization", required = false) String token) {
            

        try {
            // id is a required query parameter, so Spring rejects a request without it before this
            // try block runs.
            return mediaImageService.findById(id);
        } catch (Exception e) {    
            
            return ApplicationResponse.error("An error occurred while fetching category by ID: " + e.getMessage());
        
        }
    }

    //update media image
    @PostMapping("/update")
    private ApplicationResponse<MediaImage> updateMediaImage(@RequestBody MediaImageDto mediaImageDto ,@RequestHeader(value = "Authorization", required = false) String token) {
        
        try {
            // The id to update comes from the request body, so the DTO must carry it; this
            // endpoint has no separate id parameter.
            return mediaImageService.updateMediaImage(mediaImageDto.getId(), mediaImageDto);
        } catch (Exception e) {
            
            return ApplicationResponse.error("An error occurred while updating category: " + e.getMessage());
        

        }
 
    }


    //delete media image
    @DeleteMapping("/delete")
    private ApplicationResponse<String> deleteMediaImage(@RequestParam Long id, @RequestHeader(value = "Authorization", required = false) String token) {
    
        try {
            
            // Delete is a DELETE request with id as a required query parameter, e.g. DELETE
            // /api/media/delete?id=5, and the string result echoes the removed id.
            return mediaImageService.deleteMediaImage(id);
        } catch (Exception e) {
            
            return ApplicationResponse.error("An error occurred while deleting category: " + e.getMessage());
        

        }
 
    }

}
