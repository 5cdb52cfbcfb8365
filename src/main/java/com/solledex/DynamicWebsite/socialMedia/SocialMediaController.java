/*
 * Exposes create, list, lookup, update and delete of social media records over HTTP under
 * /api/socialmedia. Each handler passes its id or JSON body straight to SocialMediaService and
 * returns the ApplicationResponse it gets back. Success and failure therefore both travel in the
 * response body rather than as HTTP error statuses. Every handler binds the optional Authorization
 * header and url query parameter but does not pass them to the service.
 */
package com.solledex.DynamicWebsite.socialMedia;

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
@RequestMapping("/api/socialmedia")
@RequiredArgsConstructor
public class SocialMediaController {

    private final SocialMediaService socialMediaService;

    /**
     * Spring maps the JSON body to SocialMediaDto; the title check and the default icon are
     * applied inside the service, not here.
     */
    @PostMapping("/save")
    public ApplicationResponse<SocialMedia> create(@RequestBody SocialMediaDto socialMediaDto
            , @RequestHeader(value = "Authorization", required = false) String token
            , @RequestParam(value = "url", required = false) String url) {
        try {
            System.out.println("1");
            return socialMediaService.createSocialMedia(socialMediaDto);
        } catch (Exception e) {
            // Any exception that escapes the service call is wrapped into an error response
            // carrying its message.
            return ApplicationResponse.error("An error occurred while create" + e.getMessage());
        }
    }

    @GetMapping("/findall")
    public ApplicationResponse<List<SocialMedia>> findall(@RequestHeader(value = "Authorization", required = false) String token
            , @RequestParam(value = "url", required = false) String url) {
        try {
            return socialMediaService.findall();
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findall" + e.getMessage());
        }
    }

    /**
     * The response type is a wildcard because the service returns a SocialMediaDto, not the
     * entity, on success. The id is a required parameter, so Spring rejects a request without it
     * before this method runs.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<?> findById(@RequestParam Long id
            , @RequestHeader(value = "Authorization", required = false) String token
            , @RequestParam(value = "url", required = false) String url) {
        try {
            return socialMediaService.findById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find by social media id" + e.getMessage());
        }
    }

    /**
     * The id comes from the query string and the new values from the JSON body. An unknown id ends
     * as an error response built by the service.
     */
    @PostMapping("/updatebyid")
    public ApplicationResponse<SocialMedia> updateById(@RequestParam Long id
            , @RequestBody SocialMediaDto socialMediaDto
            , @RequestHeader(value = "Authorization", required = false) String token
            , @RequestParam(value = "url", required = false) String url) {
        try {
            return socialMediaService.updateById(id, socialMediaDto);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while updateById" + e.getMessage());
        }
    }
    @DeleteMapping("/deletebyid")
    public ApplicationResponse<SocialMedia> deleteById(@RequestParam Long id
            , @RequestHeader(value = "Authorization", required = false) String token
            , @RequestParam(value = "url", required = false) String url) {
        try {
            return socialMediaService.deleteById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while deleteById" + e.getMessage());
        }
    }
}
