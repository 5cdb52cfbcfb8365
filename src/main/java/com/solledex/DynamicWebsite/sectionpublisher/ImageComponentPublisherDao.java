package com.solledex.DynamicWebsite.sectionpublisher;

import java.util.List;
import java.util.Optional;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@AllArgsConstructor
public class ImageComponentPublisherDao {

    private final ImageComponentPublisherRepository imageComponentRepository;
    public ImageComponentPublisher createimageComponent(ImageComponentPublisher component) {
        return imageComponentRepository.save(component);
    }

    public List<ImageComponentPublisher> findAll() {
        return imageComponentRepository.findAll();
    }

    public Optional<ImageComponentPublisher> findById(Long id) {
        return imageComponentRepository.findById(id);
    }

    public ImageComponentPublisher updateById(ImageComponentPublisher component) {
        return imageComponentRepository.save(component);
    }

    public void deleteById(Long id) {
         imageComponentRepository.deleteById(id);
    }
}
