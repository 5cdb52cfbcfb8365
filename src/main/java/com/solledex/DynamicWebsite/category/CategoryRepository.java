/*
 * Spring Data JPA repository for Category rows keyed by Long ids.
 */
package com.solledex.DynamicWebsite.category;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface CategoryRepository extends JpaRepository<Category,Long>{

}
