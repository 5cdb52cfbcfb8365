/*
 * Spring Data JPA supplies the CRUD implementation for SideBarComponent keyed by Long.
 */
package com.solledex.DynamicWebsite.sidebar;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface SideBarComponentRepository extends JpaRepository<SideBarComponent,Long>{

}
