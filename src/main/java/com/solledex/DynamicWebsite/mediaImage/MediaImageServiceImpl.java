/*
 * Implements the media image operations over MediaImageDao and turns each outcome into an
 * ApplicationResponse: success with a message and data, or error with a text. Update and delete
 * first load the row by id, so a missing id gives a not-found error instead of reaching the save
 * or the delete. Every method catches any exception and returns it as an error response that
 * carries the exception message.
 */
package com.solledex.DynamicWebsite.mediaImage;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class MediaImageServiceImpl implements MediaImageService {

    private final MediaImageDao mediaImageDao;

    @Override
    public ApplicationResponse<MediaImage> createMediaImage(MediaImageDto mediaImageDto) {
        try {
            // Only title and url are copied, so any id in the DTO is ignored and save stores a new
            // row.
            MediaImage mediaImage = mapRequestToEntity(mediaImageDto);
            MediaImage saved = mediaImageDao.createMediaImage(mediaImage);
            return ApplicationResponse.success("Successfully created category", saved);
        } catch (Exception e) {
            return ApplicationResponse.error("Error while creating category: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<List<MediaImage>> findall() {
        try {
            List<MediaImage> images = mediaImageDao.findall();
            // An empty table is reported as an error response, not as success with an empty list.
            if (images.isEmpty()) {
                return ApplicationResponse.error("No categories found");
            }
            return ApplicationResponse.success("Categories fetched successfully", images);
        } catch (Exception e) {
            return ApplicationResponse.error("Error while fetching all categories: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<MediaImage> findById(Long id) {
        try {
            // A null id makes the JPA repository throw IllegalArgumentException, which the catch
            // below turns into an error response.
            Optional<MediaImage> optional = mediaImageDao.findById(id);
            if (optional.isPresent()) {
                return ApplicationResponse.success("Category found", optional.get());
            } else {
                return ApplicationResponse.error("Category not found with ID: " + id);
            }
        } catch (Exception e) {
            return ApplicationResponse.error("Error while fetching category: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<MediaImage> updateMediaImage(Long id, MediaImageDto mediaImageDto) {
        try {
            Optional<MediaImage> optional = mediaImageDao.findById(id);
            if (optional.isPresent()) {
                MediaImage existing = optional.get();
                // Both fields are overwritten as given, so a null title or url in the DTO clears
                // the stored value; the entity's other fields stay as loaded.
                existing.setTitle(mediaImageDto.getTitle());
                existing.setUrl(mediaImageDto.getUrl());

                MediaImage updated = mediaImageDao.updateMediaImage(existing);
                return ApplicationResponse.success("Category updated successfully", updated);
            } else {
                return ApplicationResponse.error("Category not found with ID: " + id);
            }
        } catch (Exception e) {
            return ApplicationResponse.error("Error while updating category: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<String> deleteMediaImage(Long id) {
        try {
            Optional<MediaImage> optional = mediaImageDao.findById(id);
            if (optional.isPresent()) {
                // Deletion runs only after the lookup has found the row. For example, if id 5 is
                // absent, the response is "Category not found with ID: 5" and deleteById is never
                // called.
                mediaImageDao.deleteById(id);
                return ApplicationResponse.success("Category deleted successfully", "Deleted ID: " + id);
            } else {
                return ApplicationResponse.error("Category not found with ID: " + id);
            }
        } catch (Exception e) {
            return ApplicationResponse.error("Error while deleting category: " + e.getMessage());
        }
    }

    // Mapper
    private MediaImage mapRequestToEntity(MediaImageDto mediaImageDto) {
        return MediaImage.builder()
                .title(mediaImageDto.getTitle())
                .url(mediaImageDto.getUrl())
                .build();
    }
}
