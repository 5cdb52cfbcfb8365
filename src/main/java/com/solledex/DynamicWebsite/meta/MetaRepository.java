/*
 * Spring Data JPA repository with standard CRUD access to Meta entities by Long id.
 */
package com.solledex.DynamicWebsite.meta;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface MetaRepository extends JpaRepository<Meta,Long> {
}
