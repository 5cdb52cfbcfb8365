/*
 * Checks a banner request before creation. It throws ValidationException at the first rule that
 * fails: first a null DTO, then a null or empty title, then a null or empty description.
 */
package com.solledex.DynamicWebsite.bannerPage;

import com.solledex.DynamicWebsite.exception.ValidationException;

import org.springframework.stereotype.Service;

@Service
public class BannerValidation {
    public void validateRequest(BannerDto bannerDto)throws ValidationException
    {
        if(bannerDto==null)
        {
            throw new ValidationException("bannerDto cannot be null");
        }
        // isEmpty only rejects zero-length strings, so a title of "  " passes this check.
        if(bannerDto.getTitle()==null || bannerDto.getTitle().isEmpty())
        {
            throw new ValidationException("title is required");
        }
        if(bannerDto.getDescription()==null || bannerDto.getDescription().isEmpty())
        {
            throw new ValidationException("Description is required");
        }

    }
}
