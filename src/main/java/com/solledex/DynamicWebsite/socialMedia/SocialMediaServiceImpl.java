/*
 * Implements social media CRUD by validating requests with SocialMediaValidation, converting
 * between SocialMediaDto and the SocialMedia entity, and persisting through SocialMediaDao. Each
 * method catches every exception and returns it as an ApplicationResponse error, so callers get a
 * response object rather than a thrown exception. Create and update run validation before touching
 * storage. Lookups return DTOs, while create and update return the saved entity.
 */
package com.solledex.DynamicWebsite.socialMedia;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class SocialMediaServiceImpl implements SocialMediaService {

    private final SocialMediaDao socialMediaDao;
    private final SocialMediaValidation socialMediaValidation;

    @Override
    public ApplicationResponse<SocialMedia> createSocialMedia(SocialMediaDto socialMediaDto) {
        try {
            // Validation runs first, so a null request or a missing title throws
            // ValidationException and nothing is saved; the catch turns that exception into the
            // error response.
            socialMediaValidation.validateRequest(socialMediaDto);
            SocialMedia socialMedia = mapRequestToEntity(socialMediaDto);
            // fall back to a default icon when none was uploaded
            if (socialMediaDto.getUploadIcons() == null) {
                socialMedia.setUploadIcons("https://assets.example/images/default-icon.jpeg");
            }
            // An empty-string icon is not null, so it is stored as sent rather than replaced by
            // the default.
            SocialMedia media = socialMediaDao.createSocialMedia(socialMedia);
            return ApplicationResponse.success("social media is create successfully", media);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while create social media" + e.getMessage());
        }
    }


    /**
     * The builder copies title, url and icon only, leaving id unset so the save creates a new
     * record.
     */
    private SocialMedia mapRequestToEntity(SocialMediaDto socialMediaDto) {
        return SocialMedia.builder()
                .title(socialMediaDto.getTitle())
                .url(socialMediaDto.getUrl())
                .uploadIcons(socialMediaDto.getUploadIcons())
                .build();
    }

    @Override
    public ApplicationResponse<List<SocialMedia>> findall() {
        try {
            List<SocialMedia> medias = socialMediaDao.findall();
            // An empty table is reported as an error, not as a success with an empty list.
            if (medias.isEmpty()) {
                return ApplicationResponse.error("social media is not found");
            }
            return ApplicationResponse.success("Successfully find all social media", medias);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all social media" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<?> findById(Long id) {
        try {
            Optional<SocialMedia> optional = socialMediaDao.findById(id);
            if (optional.isPresent()) {
                // The entity is converted to a DTO before returning, which is why the method's
                // return type is a wildcard.
                SocialMediaDto socialMediaDto = mapToEntityDto(optional.get());
                return ApplicationResponse.success("Successfully find by social media id", socialMediaDto);
            }
            return ApplicationResponse.error("social media id is not found");
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find by social media id" + e.getMessage());
        }
    }

    private SocialMediaDto mapToEntityDto(SocialMedia socialMedia) {
        return SocialMediaDto.builder()
                .id(socialMedia.getId())
                .title(socialMedia.getTitle())
                .url(socialMedia.getUrl())
                .uploadIcons(socialMedia.getUploadIcons())
                .build();
    }


    @Override
    public ApplicationResponse<SocialMedia> updateById(Long id, SocialMediaDto socialMediaDto) {
        try {
            socialMediaValidation.validateRequest(socialMediaDto);
            // The entity is loaded before it is changed so the save below updates the existing
            // row. If no row has this id, optional.get() throws NoSuchElementException and the
            // catch returns it as an error response.
            Optional<SocialMedia> optional = socialMediaDao.findById(id);
            SocialMedia socialMedia = optional.get();
            updateEntityFromRequest(socialMedia, socialMediaDto);
            SocialMedia saveSocialMedia = socialMediaDao.updateById(socialMedia);
            return ApplicationResponse.success("Successfully update By social media id", saveSocialMedia);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update by social media id" + e.getMessage());
        }
    }

    /**
     * Title and url are always overwritten, even when the request holds null; the icon follows the
     * rule in the comment below.
     */
    private void updateEntityFromRequest(SocialMedia socialMedia, SocialMediaDto socialMediaDto) {
        socialMedia.setTitle(socialMediaDto.getTitle());
        socialMedia.setUrl(socialMediaDto.getUrl());
        // no new icon keeps the stored one
        if (socialMediaDto.getUploadIcons() != null) {
            socialMedia.setUploadIcons(socialMediaDto.getUploadIcons());
        }
    }

    @Override
    public ApplicationResponse<SocialMedia> deleteById(Long id) {
        try {
            // No existence check comes first, so the result for an unknown id depends on the
            // repository's deleteById. Any exception it throws becomes an error response; on
            // success the data is null.
            socialMediaDao.deleteById(id);
            return ApplicationResponse.success("Successfully deleted social media id", null);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete by social media id" + e.getMessage());
        }
    }
}
