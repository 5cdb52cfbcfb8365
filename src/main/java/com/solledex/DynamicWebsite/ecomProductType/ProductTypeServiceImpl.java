/*
 * Implements product-type CRUD on top of ProductTypeRepository and converts between ProductTypeDto
 * and the ProductType entity with private mappers. Each public method catches any exception and
 * turns it into ApplicationResponse.error, so callers get a response object for missing rows and
 * repository failures alike. Lookups by id go through findById with orElseThrow, which sends the
 * not-found case into the same catch as any other failure.
 */
package com.solledex.DynamicWebsite.ecomProductType;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@AllArgsConstructor
public class ProductTypeServiceImpl implements ProductTypeService {

    private final ProductTypeRepository productTypeRepository;

    @Override
    public ApplicationResponse<ProductType> createProductType(ProductTypeDto productTypeDto) {
        try {
            // Only name and description are copied, so an id sent in the request body is not
            // carried onto the new entity.
            ProductType productType = mapRequestToEntity(productTypeDto);
            ProductType savedProductType = productTypeRepository.save(productType);
            return ApplicationResponse.success("Successfully create product type", savedProductType);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while createProductType");
        }
    }

    private ProductType mapRequestToEntity(ProductTypeDto productTypeDto) {
        return ProductType.builder()
                .name(productTypeDto.getName())
                .description(productTypeDto.getDescription())
                .build();
    }

    @Override
    public ApplicationResponse<List<ProductTypeDto>> findAll() {
        try {
            List<ProductType> productTypes = productTypeRepository.findAll();
            // An empty table is reported as an error rather than as a success with an empty list.
            if (productTypes.isEmpty()) {
                return ApplicationResponse.error("ProductType not found");
            }

            List<ProductTypeDto> productTypeDtos = productTypes.stream()
                    .map(this::mapToDto)
                    .collect(Collectors.toList());

            return ApplicationResponse.success("Successfully findAll ProductType", productTypeDtos);

        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findAll");
        }
    }

    private ProductTypeDto mapToDto(ProductType productType) {
        return ProductTypeDto.builder()
                .id(productType.getId())
                .name(productType.getName())
                .description(productType.getDescription())
                .build();
    }

    @Override
    public ApplicationResponse<ProductTypeDto> findById(Long id) {
        try {
            ProductType productType = productTypeRepository.findById(id)
                    .orElseThrow(() -> new RuntimeException(" ProductType not found"));
            ProductTypeDto productTypeDto = mapToDto(productType);

            return ApplicationResponse.success("Successfully find By ProductType Id", productTypeDto);

        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findById");
        }
    }

    @Override
    public ApplicationResponse<ProductType> updateById(ProductTypeDto productTypeDto, Long id) {
        try {
            ProductType productType = productTypeRepository.findById(id)
                    .orElseThrow(() -> new RuntimeException(" ProductType not found"));
            // Both fields are overwritten unconditionally, so a null name or description in the
            // DTO clears the stored value instead of keeping it.
            updateRequestFromEntity(productType, productTypeDto);
            ProductType savedProductType = productTypeRepository.save(productType);

            return ApplicationResponse.success("Successfully update productType", savedProductType);

        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update ProductType");
        }
    }

    /**
     * Copies DTO values onto the loaded entity in place; the caller then saves that same instance.
     */
    private void updateRequestFromEntity(ProductType productType, ProductTypeDto productTypeDto) {
        productType.setName(productTypeDto.getName());
        productType.setDescription(productTypeDto.getDescription());
    }

    @Override
    public ApplicationResponse<ProductType> deleteById(Long id) {
        try {
            // The lookup only checks that the row exists, so a missing id ends in the error
            // response before deleteById runs.
            ProductType productType = productTypeRepository.findById(id)
                    .orElseThrow(() -> new RuntimeException(" ProductType not found"));

            productTypeRepository.deleteById(id);

            // The success response carries no data; the entity loaded above is not returned.
            return ApplicationResponse.success("Successfully delete productType", null);

        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete ProductType");
        }
    }
}
