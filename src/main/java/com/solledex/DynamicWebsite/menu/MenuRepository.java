/*
 * Spring Data JPA repository giving Menu CRUD keyed by a Long id.
 */
package com.solledex.DynamicWebsite.menu;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface MenuRepository extends JpaRepository<Menu, Long>{
    
}
