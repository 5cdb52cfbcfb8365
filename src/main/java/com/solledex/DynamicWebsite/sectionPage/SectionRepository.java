/*
 * Spring Data repository giving CRUD, paging and sorting access to SectionStructure entities keyed
 * by a Long id.
 */
package com.solledex.DynamicWebsite.sectionPage;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface SectionRepository extends JpaRepository<SectionStructure, Long> {

}
