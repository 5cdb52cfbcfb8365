package com.solledex.DynamicWebsite.sectionpublisher;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@RequiredArgsConstructor
public class SectionImplPublisherDao {

    private final SectionImplPublisherRepository sectionImplRepository;

    public SectionImplementationPublisher createSection(SectionImplementationPublisher section) {
        return sectionImplRepository.save(section);
    }

    public List<SectionImplementationPublisher> findAll() {
        return sectionImplRepository.findAll();
    }

    public List<SectionImplementationPublisher> findbymenuid(Long id) {
        return sectionImplRepository.findByMenuKey(id);
    }

    public Optional<SectionImplementationPublisher> findById(Long id) {
        return sectionImplRepository.findById(id);
    }

    public SectionImplementationPublisher updateSection(SectionImplementationPublisher section) {
        return sectionImplRepository.save(section);
    }

    public void deleteById(Long id) {
        sectionImplRepository.deleteById(id);
    }

    public void deleteByall() {
        sectionImplRepository.deleteAll();
    }

    public void deleteByMenuKey(Long menuKey) {
        sectionImplRepository.deleteByMenuKey(menuKey);
    }

    public List<SectionImplementationPublisher> findbySubMenuKey(Long id) {
        return sectionImplRepository.findBySubMenuKey(id);
    }

    public List<SectionImplementationPublisher> findbySubSubMenuKey(Long id) {
        return sectionImplRepository.findBySubSubMenuKey(id);
    }
}
