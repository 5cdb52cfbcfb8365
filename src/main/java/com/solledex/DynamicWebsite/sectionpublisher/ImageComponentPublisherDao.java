/*
 * Passes image component persistence calls straight to ImageComponentPublisherRepository.
 * createimageComponent and updateById both delegate to save, so updateById changes an existing row
 * only if the component's id is set; with a null id it inserts a new row.
 */
package com.solledex.DynamicWebsite.sectionpublisher;

import java.util.List;
import java.util.Optional;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@AllArgsConstructor
public class ImageComponentPublisherDao {

    private final ImageComponentPublisherRepository imageComponentPublisherRepository;
    public ImageComponentPublisher createimageComponent(ImageComponentPublisher component) {
        return imageComponentPublisherRepository.save(component);
    }

    public List<ImageComponentPublisher> findAll() {
        return imageComponentPublisherRepository.findAll();
    }

    /**
     * The Optional is empty when no row has this id; callers must handle that case.
     */
    public Optional<ImageComponentPublisher> findById(Long id) {
        return imageComponentPublisherRepository.findById(id);
    }

    public ImageComponentPublisher updateById(ImageComponentPublisher component) {
        return imageComponentPublisherRepository.save(component);
    }

    public void deleteById(Long id) {
         imageComponentPublisherRepository.deleteById(id);
    }
}
