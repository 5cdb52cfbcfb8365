/*
 * Thin persistence layer between SocialMediaServiceImpl and the Spring Data repository; each
 * method forwards to a single repository call with no extra logic.
 */
package com.solledex.DynamicWebsite.socialMedia;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@RequiredArgsConstructor
public class SocialMediaDao {
    private final SocialMediaRepository socialMediaRepository;

    public SocialMedia createSocialMedia(SocialMedia socialMedia) {
        System.out.println("17");
        return socialMediaRepository.save(socialMedia);
    }

    public List<SocialMedia> findall() {
        return socialMediaRepository.findAll();
    }

    public Optional<SocialMedia> findById(Long id) {
        return  socialMediaRepository.findById(id);
    }

    /**
     * This uses the same save as create, but it updates rather than inserts because the entity
     * passed in was loaded with its id already set.
     */
    public SocialMedia updateById(SocialMedia socialMedia) {
        return socialMediaRepository.save(socialMedia);
    }

    public void deleteById(Long id) {
         socialMediaRepository.deleteById(id);
    }
}
