/*
 * Spring Data JPA repository for SectionImplementation with Long ids. Each extra finder is a
 * derived query, so its name must match a property of the entity, such as menuKey, productid or
 * sectionid, or the application context fails at startup.
 */
package com.solledex.DynamicWebsite.sectionimpl;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface SectionImplRepository extends JpaRepository<SectionImplementation, Long> {

    List<SectionImplementation> findByMenuKey(Long id);

    List<SectionImplementation> findByProductid(Long id);
    /**
     * A single-result query: if more than one row matches, Spring Data throws instead of choosing
     * one.
     */
    Optional<SectionImplementation> findBySectionid(Long id);

    List<SectionImplementation> findByPropertyId(Long id);

    List<SectionImplementation> findByEcomProductId(Long id);
}
