/*
 * Wraps BlogsRepository so the service layer saves, loads, lists and deletes Blogs through one
 * bean.
 */
package com.solledex.DynamicWebsite.blogs;

import java.util.List;
import java.util.Optional;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@AllArgsConstructor
public class BlogsDAO {

    private final BlogsRepository blogsRepository;

    public Blogs createBlogs(Blogs blogs) {
        return blogsRepository.save(blogs);
    }

    public Optional<Blogs> findById(Long id) {
        return blogsRepository.findById(id);
    }

    /**
     * Same save call as createBlogs; Spring Data merges rather than inserts when the entity
     * already carries a non-null id.
     */
    public Blogs updateById(Blogs blogs) {
        return blogsRepository.save(blogs);
    }

    public void deleteById(Long id) {
        blogsRepository.deleteById(id);
    }

    /**
     * Derived query returning every row, newest createdAt first.
     */
    public List<Blogs> findAllByOrderByCreatedAtDesc() {
        return blogsRepository.findAllByOrderByCreatedAtDesc();
    }

}
