/*
 * Exposes four upload endpoints under /api/upload that pass the multipart file straight to
 * UserPhotoService. The multi-photo routes call add, which also saves a FileModel and returns its
 * id. The single-photo routes call addprofile, which only uploads and returns the URL. The public
 * PUT variants pass a null token, so the target site is chosen from the url parameter alone.
 */
package com.solledex.DynamicWebsite.imageUpload;

import lombok.RequiredArgsConstructor;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequiredArgsConstructor
@RequestMapping("/api/upload")
public class UserPhotoController {
    private final UserPhotoService photoService;

    @PostMapping(value = "/multi-photo")
    public ResponseEntity<?> multiImage(MultipartFile file, @RequestHeader(value = "Authorization", required = false) String token,
                                        @RequestParam(value = "url", required = false) String url
    ) {
        try {
            return photoService.add(file, token, url);
        } catch (Exception e) {
            // Wraps a failure in a RuntimeException with its message appended; add already turns
            // the exceptions it catches into error responses, so few reach this point.
            throw new RuntimeException("An error occurred while addprofile" + e.getMessage());
        }
    }

    /**
     * Both the token header and url are optional; the service tries the token first and falls back
     * to url.
     */
    @PostMapping(value = "/single-photo")
    public ResponseBannerDto singleImage(MultipartFile file, @RequestHeader(value = "Authorization", required = false) String token,
                                         @RequestParam(value = "url", required = false) String url
    ) {
        try {
            return photoService.addprofile(file, token, url);
        } catch (Exception e) {
            throw new RuntimeException("An error occurred while addprofile" + e.getMessage());
        }
    }

    /**
     * Same as multiImage but without an Authorization header, so only url can resolve the site.
     */
    @PutMapping(value = "/multi-photo-public")
    public ResponseEntity<?> multiImagePublic(MultipartFile file, @RequestParam(value = "url", required = false) String url
    ) {
        try {
            return photoService.add(file, null, url);
        } catch (Exception e) {
            throw new RuntimeException("An error occurred while addprofile" + e.getMessage());
        }
    }

    @PutMapping(value = "/single-photo-public")
    public ResponseBannerDto singleImagePublic(MultipartFile file, @RequestParam(value = "url", required = false) String url) {
        try {
            return photoService.addprofile(file, null, url);
        } catch (Exception e) {
            throw new RuntimeException("An error occurred while addprofile" + e.getMessage());
        }
    }

}
