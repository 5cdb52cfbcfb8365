/*
 * Forwards each call unchanged to SectionImplRepository. createSection and updateSection both call
 * save, which inserts or merges depending on whether the entity is new, so an update only changes
 * an existing row when the passed entity carries that row's id.
 */
package com.solledex.DynamicWebsite.sectionimpl;

import java.util.List;
import java.util.Optional;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@AllArgsConstructor
public class SectionImplDao {

    private final SectionImplRepository sectionImplRepository;

    public SectionImplementation createSection(SectionImplementation section) {
        return sectionImplRepository.save(section);
    }

    public List<SectionImplementation> findAll() {
        return sectionImplRepository.findAll();
    }

    public Optional<SectionImplementation> findById(Long id) {
        return sectionImplRepository.findById(id);
    }

    public SectionImplementation updateSection(SectionImplementation section) {
        return sectionImplRepository.save(section);
    }

    public void deleteById(Long id) {
        sectionImplRepository.deleteById(id);
    }

    /**
     * Maps the menu id onto the repository's derived findByMenuKey query.
     */
    public List<SectionImplementation> findByMenuId(Long id) {
        return sectionImplRepository.findByMenuKey(id);
    }

    public List<SectionImplementation> findByProductid(Long id) {
        return sectionImplRepository.findByProductid(id);
    }

    /**
     * Returns Optional, so an empty result means no section matched.
     */
    public Optional<SectionImplementation> findBySectionid(Long id) {
        return sectionImplRepository.findBySectionid(id);
    }

    public List<SectionImplementation> findByPropertyId(Long id) {
        return sectionImplRepository.findByPropertyId(id);
    }

    public List<SectionImplementation> findByEcomProductId(Long id) {
        return sectionImplRepository.findByEcomProductId(id);
    }
}
