/*
 * Spring Data derives each query from the method name, matching on the entity's menuKey,
 * subMenuKey or subSubMenuKey property; a key with no matches gives an empty list.
 */
package com.solledex.DynamicWebsite.sectionpublisher;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface SectionImplPublisherRepository extends JpaRepository<SectionImplementationPublisher, Long> {
    void deleteByMenuKey(Long menuKey);
    List<SectionImplementationPublisher> findByMenuKey(Long menuKey);
    List<SectionImplementationPublisher> findBySubMenuKey(Long subMenuKey);
    List<SectionImplementationPublisher> findBySubSubMenuKey(Long subMenuKey);
}
