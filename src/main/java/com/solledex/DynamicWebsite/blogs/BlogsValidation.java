/*
 * Checks a BlogsDTO before a blog is created and throws ValidationException at the first missing
 * required value, so a caller sees one problem at a time. String fields must be non-null and
 * non-empty. Whitespace-only text still passes, because isEmpty only counts characters.
 */
package com.solledex.DynamicWebsite.blogs;

import com.solledex.DynamicWebsite.exception.ValidationException;

import org.springframework.stereotype.Service;

@Service
public class BlogsValidation {

    /**
     * Required fields are title, description, date, author name, meta title, meta description and
     * blog URL. Image, category, addcategory, id and meta keyword may be absent.
     */
    public void validateRequest(BlogsDTO blogsDTO) throws ValidationException {
        if (blogsDTO == null) {
            throw new ValidationException("blogsDTO cannot be null");
        }
        if (blogsDTO.getTitle() == null || blogsDTO.getTitle().isEmpty()) {
            throw new ValidationException("Title is required");
        }
        if (blogsDTO.getDescription() == null || blogsDTO.getDescription().isEmpty()) {
            throw new ValidationException("Description is required");
        }
        // A LocalDate has no empty form, so only null is rejected.
        if (blogsDTO.getDate() == null) {
            throw new ValidationException("Date is required");
        }
        if (blogsDTO.getAuthername() == null || blogsDTO.getAuthername().isEmpty()) {
            throw new ValidationException("Author name is required");
        }
        if (blogsDTO.getMetetitle() == null || blogsDTO.getMetetitle().isEmpty()) {
            throw new ValidationException("Meta title is required");
        }
        if (blogsDTO.getMetedescription() == null || blogsDTO.getMetedescription().isEmpty()) {
            throw new ValidationException("Meta description is required");
        }
        if (blogsDTO.getBlogurl() == null || blogsDTO.getBlogurl().isEmpty()) {
            throw new ValidationException("Blog URL is required");
        }
    }
}
