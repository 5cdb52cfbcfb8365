/*
 * Implements banner CRUD by validating incoming DTOs, mapping them to Banner entities, passing
 * them to BannerDao, and wrapping the outcome in ApplicationResponse. Each public method catches
 * any exception and returns an error response that appends the exception message, so callers see
 * failures as responses rather than thrown exceptions. Lookup by id returns a DTO copy, while
 * create, update and list return entities.
 */
package com.solledex.DynamicWebsite.bannerPage;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;
import java.util.Optional;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@AllArgsConstructor
public class BannerServiceImpl implements BannerService {

    private final BannerDao bannerDao;
    private final BannerValidation bannerValidation;

    @Override
    public ApplicationResponse<Banner> createBanner(BannerDto bannerDto) {
        try {
            // A null DTO or an empty title or description throws ValidationException, which the
            // catch below turns into an error response.
            bannerValidation.validateRequest(bannerDto);
            Banner banner = mapRequestToEntity(bannerDto);
            Banner saveBanner = bannerDao.createBanner(banner);
            return ApplicationResponse.success("Successfully create banner",saveBanner);
        }catch(Exception e){
            return ApplicationResponse.error("An error occurred while save bannner" + e.getMessage());
        }
    }

    /**
     * Copies every request field except id, so the new entity starts with no id.
     */
    private Banner mapRequestToEntity(BannerDto bannerDto) {
        return Banner.builder()
                .title(bannerDto.getTitle())
                .uploadImage(bannerDto.getUploadImage())
                .uploadImage2(bannerDto.getUploadImage2())
                .url(bannerDto.getUrl())
                .description(bannerDto.getDescription())
                .nextPage(bannerDto.getNextPage())
                .position(bannerDto.getPosition())
                .animationType(bannerDto.getAnimationType())
                .textButton(bannerDto.getTextButton())
                .build();
    }


    @Override
    public ApplicationResponse<List<Banner>> findAll() {
        try {
            List<Banner> banners = bannerDao.findAll();
            // An empty table is reported as an error response, not as a success with an empty
            // list.
            if(banners.isEmpty())
            {
                return ApplicationResponse.error("Banner is not found");
            }
            return ApplicationResponse.success("Successfully find all banners", banners);

        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find  all bannner" + e.getMessage());
        }

    }

    @Override
    public ApplicationResponse<?> findById(Long id) {
        try{
            Optional<Banner> optional=bannerDao.findById(id);
            if(optional.isPresent())
            {
                // The caller receives a DTO copy, not the managed entity.
                BannerDto bannerDto=mapToEntityDto(optional.get());
                return ApplicationResponse.success("successfully find by banner id", bannerDto);
            }
            return ApplicationResponse.error("banner is not found");
        }
        catch (Exception e)
        {
            return ApplicationResponse.error("An error occurred while find by bannner id" + e.getMessage());
        }
    }

    /**
     * Copies every entity field, including id, into a new DTO.
     */
    private BannerDto mapToEntityDto(Banner banner) {
        return BannerDto.builder()
                .id(banner.getId())
                .title(banner.getTitle())
                .uploadImage(banner.getUploadImage())
                .uploadImage2(banner.getUploadImage2())
                .url(banner.getUrl())
                .description(banner.getDescription())
                .nextPage(banner.getNextPage())
                .animationType(banner.getAnimationType())
                .position(banner.getPosition())
                .textButton(banner.getTextButton())
                .build();
    }

    @Override
    public ApplicationResponse<Banner> updateById(BannerDto bannerDto, Long id) {
        try{
            Optional<Banner>optional=bannerDao.findById(id);
            // Optional.get throws NoSuchElementException when no banner has this id, and the catch
            // converts that into an error response.
            Banner banner=optional.get();

            // Unlike create, the DTO is not passed through BannerValidation before its fields are
            // copied.
            updateEntityFromRequest(banner, bannerDto);
            Banner saveBanner=bannerDao.updateById(banner);

            return ApplicationResponse.success("Successfully update by banner id",saveBanner);
        }
        catch (Exception e)
        {
            return ApplicationResponse.error("An error occurred while update by bannner id" + e.getMessage());
        }

    }

    /**
     * Overwrites every editable field with the DTO's values, so a field left null in the request
     * becomes null on the entity, for example a missing url clears the stored url. The id is left
     * unchanged.
     */
    private void updateEntityFromRequest(Banner banner, BannerDto bannerDto) {
        banner.setTitle(bannerDto.getTitle());
        banner.setUploadImage(bannerDto.getUploadImage());
        banner.setUploadImage2(bannerDto.getUploadImage2());
        banner.setPosition(bannerDto.getPosition());
        banner.setUrl(bannerDto.getUrl());
        banner.setDescription(bannerDto.getDescription());
        banner.setNextPage(bannerDto.getNextPage());
        banner.setAnimationType(bannerDto.getAnimationType());
        banner.setTextButton(bannerDto.getTextButton());
    }

    @Override
    public ApplicationResponse<Banner> deleteById(Long id){
        try{
            // Success is returned whenever this call does not throw, and the payload is always
            // null.
            bannerDao.deleteById(id);

            return ApplicationResponse.success("Successfully delete by banner id",null);
        }
        catch (Exception e)
        {
            return ApplicationResponse.error("An error occurred while delete by bannner id" + e.getMessage());
        }

    }
}
