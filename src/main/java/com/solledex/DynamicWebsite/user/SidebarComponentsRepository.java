/*
 * Spring Data repository for sidebar components, adding a derived lookup by exact component name.
 */
package com.solledex.DynamicWebsite.user;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface SidebarComponentsRepository extends JpaRepository<SidebarComponents,Long> {

    Optional<SidebarComponents> findByComponentName(String name);
}
