/*
 * Checks a SocialMediaDto before create or update, throwing ValidationException for a null request
 * or a missing title.
 */
package com.solledex.DynamicWebsite.socialMedia;

import com.solledex.DynamicWebsite.exception.ValidationException;

import org.springframework.stereotype.Service;

@Service
public class SocialMediaValidation {

    public void validateRequest(SocialMediaDto socialMediaDto) throws ValidationException {
        if (socialMediaDto == null) {
            throw new ValidationException("socialMediaDto cannot be null");
        }
        // isEmpty rejects only "", so a title of "  " passes; url is not checked at all.
        if (socialMediaDto.getTitle() == null || socialMediaDto.getTitle().isEmpty()) {
            throw new ValidationException("title is required");
        }
    }
}
