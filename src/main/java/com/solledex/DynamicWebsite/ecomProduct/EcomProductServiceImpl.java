/*
 * Provides create, read, update, delete and title search for products through a repository and a
 * mapper, and wraps each outcome in an ApplicationResponse so no exception leaves these methods.
 * Writes start from an EcomProductDto: the mapper fills the entity, then the service builds the
 * image and key-value child lists itself and sets each child's back-reference to the parent before
 * a single save. Reads run the other way and map entities to DTOs, while create and update return
 * the saved entity itself. Each method catches any Exception and returns an error response that
 * carries the exception's message.
 */
package com.solledex.DynamicWebsite.ecomProduct;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class EcomProductServiceImpl implements EcomProductService {
    private final EcomProductMapper ecomProductMapper;
    private final EcomProductRepository ecomProductRepository;

    @Override
    public ApplicationResponse<EcomProduct> createEcomProduct(EcomProductDto ecomProductDto) {
        try {
            // When a DTO child list is non-empty, the list built below replaces whatever
            // collection the mapped entity holds.
            EcomProduct ecomProduct = ecomProductMapper.mapRequestToEntity(ecomProductDto);
            // A null or empty image list leaves the image collection as the mapper produced it.
            // Otherwise each DTO becomes a new EcomMultipleImage with no id, so every image is
            // inserted fresh.
            if (ecomProductDto.getEcomMultipleImageDtos() != null && !ecomProductDto.getEcomMultipleImageDtos().isEmpty()) {
                List<EcomMultipleImage> ecomMultipleImages = new ArrayList<>();
                for (EcomMultipleImageDto ecomMultipleImageDto : ecomProductDto.getEcomMultipleImageDtos()) {
                    EcomMultipleImage multipleImage = new EcomMultipleImage();
                    multipleImage.setImageUrl(ecomMultipleImageDto.getImageUrl());
                    multipleImage.setPosition(ecomMultipleImageDto.getPosition());
                    multipleImage.setVideoUrl(ecomMultipleImageDto.getVideoUrl());
                    multipleImage.setOriginalName(ecomMultipleImageDto.getOriginalName());
                    multipleImage.setFileType(ecomMultipleImageDto.getFileType());
                    // Each child points at the parent entity created above, which has not been
                    // saved yet, so parent and children go to the repository in one save.
                    multipleImage.setEcomProduct(ecomProduct);
                    ecomMultipleImages.add(multipleImage);
                }
                ecomProduct.setEcomMultipleImages(ecomMultipleImages);
            }
            // This follows the same rule as the images. A null or empty list keeps the mapper's
            // result, and every entry becomes a new row.
            if (ecomProductDto.getProductKeyValuesDtos() != null && !ecomProductDto.getProductKeyValuesDtos().isEmpty()) {
                List<ProductKeyValues> keyValuesList = new ArrayList<>();
                for (ProductKeyValuesDto dto : ecomProductDto.getProductKeyValuesDtos()) {
                    ProductKeyValues productKeyValues = new ProductKeyValues();
                    productKeyValues.setKeyName(dto.getKeyName());
                    productKeyValues.setKeyValue(dto.getKeyValue());
                    // ProductKeyValues owns the ecom_product_id join column, so this setter is
                    // what fills each row's foreign key.
                    productKeyValues.setEcomProduct(ecomProduct);
                    keyValuesList.add(productKeyValues);
                }
                ecomProduct.setProductKeyValues(keyValuesList);
            }
            EcomProduct savedEcomProduct = ecomProductRepository.save(ecomProduct);
            // The response carries the entity returned by save rather than the input object.
            return ApplicationResponse.success("Successfully create EcomProduct", savedEcomProduct);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while createEcomProduct" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<List<EcomProductDto>> findAll() {
        try {
            List<EcomProduct> ecomProducts = ecomProductRepository.findAll();
            // An empty table returns an error response here, while findAllSearch returns success
            // with an empty list.
            if (ecomProducts.isEmpty()) {
                return ApplicationResponse.error("EcomProduct Not found");
            }
            List<EcomProductDto> ecomProductDtos = ecomProducts.stream().map(ecomProductMapper::mapEntityToDto).collect(Collectors.toList());
            return ApplicationResponse.success("Successfully find EcomProduct id", ecomProductDtos);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findAll" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<EcomProductDto> findById(Long id) {
        try {
            // orElseThrow turns an unknown id into an exception, which the catch below converts
            // into an error response that includes "EcomProduct not found".
            EcomProduct ecomProduct = ecomProductRepository.findById(id).orElseThrow(() ->new RuntimeException("EcomProduct not found"));
            EcomProductDto ecomProductDto = ecomProductMapper.mapEntityToDto(ecomProduct);
            return ApplicationResponse.success("Successfully find EcomProduct id", ecomProductDto);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findById" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<EcomProduct> updateById(EcomProductDto ecomProductDto, Long id) {
        try {
            EcomProduct ecomProduct = ecomProductRepository.findById(id).orElseThrow(() ->new RuntimeException("EcomProduct not found"));
            // The loaded entity comes first and the DTO second, so the DTO's fields are copied
            // onto the managed entity.
            ecomProductMapper.updateRequestFromEntity(ecomProduct,ecomProductDto);

            List<ProductKeyValuesDto> keyValuesDtos = ecomProductDto.getProductKeyValuesDtos();
            List<ProductKeyValues> keyValuesList = ecomProduct.getProductKeyValues();
            // The existing ids must be collected before clear(), because clearing empties the very
            // list this stream reads.
            List<Long> ownKeyValueIds = keyValuesList.stream().map(ProductKeyValues::getId).toList();

            // The same list instance is emptied and refilled rather than replaced. If the DTO list
            // is null, the collection stays empty and every existing key value is dropped from it.
            keyValuesList.clear();

            if (keyValuesDtos != null) {
                for (ProductKeyValuesDto dto : keyValuesDtos) {
                    ProductKeyValues productKeyValues = new ProductKeyValues();
                    // An incoming id is kept only if it belonged to this product. For example, if
                    // the product owns ids 5 and 7 and the DTO sends 7 and 9, then 7 keeps its id,
                    // 9 is saved as a new row with a null id, and 5 is not added back.
                    if (dto.getId() != null && ownKeyValueIds.contains(dto.getId())) {
                        productKeyValues.setId(dto.getId());
                    }
                    productKeyValues.setKeyName(dto.getKeyName());
                    productKeyValues.setKeyValue(dto.getKeyValue());
                    productKeyValues.setEcomProduct(ecomProduct);
                    keyValuesList.add(productKeyValues);
                }
            }

            List<EcomMultipleImageDto> ecomMultipleImageDtos = ecomProductDto.getEcomMultipleImageDtos();
            List<EcomMultipleImage> multiImages = ecomProduct.getEcomMultipleImages();
            // Image ids are captured before clearing for the same reason as the key values above.
            List<Long> ownImageIds = multiImages.stream().map(EcomMultipleImage::getId).toList();

            multiImages.clear();

            if (ecomMultipleImageDtos != null){
                for (EcomMultipleImageDto dto : ecomMultipleImageDtos){
                    EcomMultipleImage multipleImage = new EcomMultipleImage();
                    // As with the key values, only an id already in this product's image list is
                    // reused. Any other id is treated as a new image.
                    if (dto.getId() != null && ownImageIds.contains(dto.getId())){
                        multipleImage.setId(dto.getId());
                    }
                    multipleImage.setImageUrl(dto.getImageUrl());
                    multipleImage.setPosition(dto.getPosition());
                    multipleImage.setVideoUrl(dto.getVideoUrl());
                    multipleImage.setOriginalName(dto.getOriginalName());
                    multipleImage.setFileType(dto.getFileType());
                    multipleImage.setEcomProduct(ecomProduct);
                    multiImages.add(multipleImage);
                }
            }

            // A single save writes the scalar changes together with both rebuilt child lists.
            EcomProduct savedEcomProduct = ecomProductRepository.save(ecomProduct);

            return ApplicationResponse.success("Successfully updated EcomProduct", savedEcomProduct);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<EcomProduct> deleteById(Long id) {
        try {
            // The lookup makes an unknown id end in a not-found error response before deleteById
            // runs.
            EcomProduct ecomProduct = ecomProductRepository.findById(id).orElseThrow(() ->new RuntimeException("EcomProduct not found"));
            ecomProductRepository.deleteById(id);
            return ApplicationResponse.success("Successfully delete EcomProduct id", null);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<List<EcomProductDto>> findAllSearch(String keyword) {
        try {
            List<EcomProduct> products = ecomProductRepository.searchByTitle(keyword);
            // A null or empty result still counts as success and returns an empty list, so callers
            // always get a list back.
            if (products == null || products.isEmpty()) {
                return ApplicationResponse.success("No products found", new ArrayList<>());
            }
            List<EcomProductDto> dtos = products.stream().map(ecomProductMapper::mapEntityToDto).collect(Collectors.toList());
            return ApplicationResponse.success("Search results fetched", dtos);
        } catch (Exception e) {
            return ApplicationResponse.error("Error while searching products: " + e.getMessage());
        }
    }
}
