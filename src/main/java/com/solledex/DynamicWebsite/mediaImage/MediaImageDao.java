package com.solledex.DynamicWebsite.mediaImage;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@RequiredArgsConstructor
public class MediaImageDao {

    private final MediaImageRepository categryRepository;

    // save category

    public MediaImage createCategry(MediaImage categry) {
        return categryRepository.save(categry);
    }

    // find all category
    public List<MediaImage> findall() {
        return categryRepository.findAll();
    }

    // find by id category
    public Optional<MediaImage> findById(Long id) {
        return categryRepository.findById(id);
    }

    // delete category
    public void deleteById(Long id) {
        categryRepository.deleteById(id);
    }

    // update existing category
    public MediaImage updateCategry(MediaImage existing) {
        return categryRepository.save(existing);
    }
}
