package com.solledex.DynamicWebsite.mediaImage;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Repository;

/**
 * Thin wrapper over MediaImageRepository. Create and update both call save, which inserts when the
 * entity has no id and merges when it has one.
 */
@Repository
@RequiredArgsConstructor
public class MediaImageDao {

    private final MediaImageRepository mediaImageRepository;

    // save media image

    public MediaImage createMediaImage(MediaImage mediaImage) {
        return mediaImageRepository.save(mediaImage);
    }

    // find all media image
    public List<MediaImage> findall() {
        return mediaImageRepository.findAll();
    }

    // find by id media image
    public Optional<MediaImage> findById(Long id) {
        return mediaImageRepository.findById(id);
    }

    // delete media image
    public void deleteById(Long id) {
        mediaImageRepository.deleteById(id);
    }

    // update existing media image
    public MediaImage updateMediaImage(MediaImage existing) {
        return mediaImageRepository.save(existing);
    }
}
