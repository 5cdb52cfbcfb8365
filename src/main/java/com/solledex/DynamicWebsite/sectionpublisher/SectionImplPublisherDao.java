/*
 * A thin layer over SectionImplPublisherRepository that gives the service named operations for
 * saving, reading and deleting publisher sections. Each operation delegates one-to-one to a single
 * repository call.
 */
package com.solledex.DynamicWebsite.sectionpublisher;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@RequiredArgsConstructor
public class SectionImplPublisherDao {

    private final SectionImplPublisherRepository sectionImplPublisherRepository;

    /**
     * save inserts when the entity is new and merges otherwise, so this and updateSection do the
     * same thing. Use the returned instance, which may differ from the argument.
     */
    public SectionImplementationPublisher createSection(SectionImplementationPublisher section) {
        return sectionImplPublisherRepository.save(section);
    }

    public List<SectionImplementationPublisher> findAll() {
        return sectionImplPublisherRepository.findAll();
    }

    public List<SectionImplementationPublisher> findbymenuid(Long id) {
        return sectionImplPublisherRepository.findByMenuKey(id);
    }

    /**
     * Returns an empty Optional rather than null when no row has this id.
     */
    public Optional<SectionImplementationPublisher> findById(Long id) {
        return sectionImplPublisherRepository.findById(id);
    }

    public SectionImplementationPublisher updateSection(SectionImplementationPublisher section) {
        return sectionImplPublisherRepository.save(section);
    }

    public void deleteById(Long id) {
        sectionImplPublisherRepository.deleteById(id);
    }

    /**
     * Removes every publisher section, whatever menu it belongs to.
     */
    public void deleteByall() {
        sectionImplPublisherRepository.deleteAll();
    }

    public void deleteByMenuKey(Long menuKey) {
        sectionImplPublisherRepository.deleteByMenuKey(menuKey);
    }

    public List<SectionImplementationPublisher> findbySubMenuKey(Long id) {
        return sectionImplPublisherRepository.findBySubMenuKey(id);
    }

    public List<SectionImplementationPublisher> findbySubSubMenuKey(Long id) {
        return sectionImplPublisherRepository.findBySubSubMenuKey(id);
    }
}
