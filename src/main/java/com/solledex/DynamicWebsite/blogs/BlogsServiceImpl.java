/*
 * Implements the blog operations by validating input, mapping between BlogsDTO and the Blogs
 * entity, and passing storage calls to BlogsDAO. Each public method wraps its work in try/catch.
 * Failures, including validation errors and missing records, come back as an error
 * ApplicationResponse carrying the exception message instead of propagating. Create and update
 * return the saved entity, while findById converts the entity back to a DTO. The only state is the
 * two injected collaborators, supplied through the Lombok-generated constructor.
 */
package com.solledex.DynamicWebsite.blogs;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class BlogsServiceImpl implements BlogsService {

    private final BlogsDAO blogsDAO;
    private final BlogsValidation blogsValidation;

    @Override
    public ApplicationResponse<Blogs> createBlogs(BlogsDTO blogsDTO) {
        try {
            // Runs first, so an invalid request throws before any mapping or saving; the catch
            // below turns that ValidationException into an error response.
            blogsValidation.validateRequest(blogsDTO);
            Blogs blogs = mapRequestToEntity(blogsDTO);
            // Tests the request value, and only null triggers the default image, so an empty
            // string is stored as given.
            if (blogsDTO.getUploadImage()==null){
                blogs.setUploadImage("https://storage.example/images/16112024213328714.jpeg");
            }
            Blogs saveBlogs = blogsDAO.createBlogs(blogs);
            return ApplicationResponse.success("Successfully create blogs",saveBlogs);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while create blogs"+e.getMessage());
        }
    }

    /**
     * Builds a new entity with id unset and without addcategory.
     */
    private Blogs mapRequestToEntity(BlogsDTO blogsDTO) {
        return Blogs.builder()
                .title(blogsDTO.getTitle())
                .uploadImage(blogsDTO.getUploadImage())
                .description(blogsDTO.getDescription())
                .date(blogsDTO.getDate())
                .blogcategry(blogsDTO.getBlogcategry())
                .authername(blogsDTO.getAuthername())
                .metetitle(blogsDTO.getMetetitle())
                .metedescription(blogsDTO.getMetedescription())
                .blogurl(blogsDTO.getBlogurl())
                .metaKeyword(blogsDTO.getMetaKeyword())
                .build();
    }

    @Override
    public ApplicationResponse<List<Blogs>> findAll() {
        try {
            // Comes back ordered newest-created first, matching the repository's derived query of
            // the same name.
            List<Blogs> blogs =blogsDAO.findAllByOrderByCreatedAtDesc();
            // An empty result is reported as an error, not as a success with an empty list.
            if (blogs.isEmpty()){
                return ApplicationResponse.error("blogs not found");
            }
            return ApplicationResponse.success("Successfully find all blogs",blogs);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while find all blogs"+e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<?> findById(Long id) {
        try {
            Optional<Blogs> optional = blogsDAO.findById(id);
            if (optional.isPresent()){
                // Converts to a DTO so the caller gets the id and fields without the entity
                // itself.
                BlogsDTO blogsDTO = mapToEntityDto(optional.get());
                return  ApplicationResponse.success("Successfully find by blogs id",blogsDTO);
            }
            return ApplicationResponse.error("blogs not found");
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while find by blogs id"+e.getMessage());
        }
    }

    private BlogsDTO mapToEntityDto(Blogs blogs) {
        return BlogsDTO.builder()
                .id(blogs.getId())
                .title(blogs.getTitle())
                .uploadImage(blogs.getUploadImage())
                .description(blogs.getDescription())
                .date(blogs.getDate())
                .blogcategry(blogs.getBlogcategry())
                .authername(blogs.getAuthername())
                .metetitle(blogs.getMetetitle())
                .metedescription(blogs.getMetedescription())
                .blogurl(blogs.getBlogurl())
                .metaKeyword(blogs.getMetaKeyword())
                .build();
    }

    @Override
    public ApplicationResponse<Blogs> updateById(BlogsDTO blogsDTO, Long id) {
        try {
            Optional<Blogs> optional = blogsDAO.findById(id);
            // Optional.get throws NoSuchElementException when no blog has this id, and the catch
            // turns that into an error response with the exception's message.
            Blogs blogs = optional.get();
            // No validation runs on this path, so any DTO values are applied as given.
            updateRequestFromEntity(blogs,blogsDTO);
            Blogs saveBlogs = blogsDAO.updateById(blogs);
            return ApplicationResponse.success("Successfull update by blogs id",saveBlogs);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while update by blogs id"+e.getMessage());
        }
    }

    /**
     * Overwrites each mapped field with the DTO value, nulls included, so a DTO that omits a field
     * clears it. id and addcategory stay unchanged.
     */
    private void updateRequestFromEntity(Blogs blogs, BlogsDTO blogsDTO) {
        blogs.setTitle(blogsDTO.getTitle());
        blogs.setUploadImage(blogsDTO.getUploadImage());
        blogs.setDescription(blogsDTO.getDescription());
        blogs.setDate(blogsDTO.getDate());
        blogs.setBlogcategry(blogsDTO.getBlogcategry());
        blogs.setAuthername(blogsDTO.getAuthername());
        blogs.setMetetitle(blogsDTO.getMetetitle());
        blogs.setMetedescription(blogsDTO.getMetedescription());
        blogs.setBlogurl(blogsDTO.getBlogurl());
        blogs.setMetaKeyword(blogsDTO.getMetaKeyword());
    }

    @Override
    public ApplicationResponse<Blogs> deleteById(Long id) {
        try {
            Optional<Blogs> optional = blogsDAO.findById(id);
            // Checking first gives a missing id its own not-found error before deleteById is
            // reached.
            if (optional.isEmpty())
                return ApplicationResponse.error("blogs id is not found");
            blogsDAO.deleteById(id);
            // A successful delete has no data to return, so the payload is null.
            return  ApplicationResponse.success("Successfully delete by blogs id",null);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while delete by blogs id"+e.getMessage());
        }
    }
}
