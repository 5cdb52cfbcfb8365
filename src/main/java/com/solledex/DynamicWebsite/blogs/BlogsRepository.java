/*
 * Spring Data JPA repository for Blogs keyed by Long; its derived query lists every blog, newest
 * createdAt first.
 */
package com.solledex.DynamicWebsite.blogs;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface BlogsRepository extends JpaRepository<Blogs,Long> {

    List<Blogs> findAllByOrderByCreatedAtDesc();

}
