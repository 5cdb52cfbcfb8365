/*
 * Declares the blog create, list, fetch, update and delete operations, each giving back its result
 * or error in an ApplicationResponse.
 */
package com.solledex.DynamicWebsite.blogs;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface BlogsService {
    ApplicationResponse<Blogs> createBlogs(BlogsDTO blogsDTO);

    ApplicationResponse<List<Blogs>> findAll();

    /**
     * Wildcard type because the implementation returns a BlogsDTO rather than the entity.
     */
    ApplicationResponse<?> findById(Long id);

    ApplicationResponse<Blogs> updateById(BlogsDTO blogsDTO, Long id);

    ApplicationResponse<Blogs> deleteById(Long id);
}
