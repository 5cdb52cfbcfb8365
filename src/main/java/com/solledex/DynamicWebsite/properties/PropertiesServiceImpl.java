/*
 * Implements the property service by wrapping repository calls in try/catch and reporting each
 * outcome as an ApplicationResponse success or error, so callers receive failures as data rather
 * than exceptions. Create and update share one flow: the mapper copies the plain fields, price and
 * area unit ids are looked up and stored with their names, amenities are copied flag by flag, and
 * image DTOs become child entities that point back at the parent before a single save. Reads map
 * entities to DTOs through the mapper. The unit listings seed default rows the first time their
 * tables are found empty.
 */
package com.solledex.DynamicWebsite.properties;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.sectionimpl.SectionImplDao;
import com.solledex.DynamicWebsite.sectionimpl.SectionImplService;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service
@RequiredArgsConstructor
public class PropertiesServiceImpl  implements PropertiesService {

    /**
     * Final fields are injected through the constructor that Lombok generates for them.
     */
    private final PropertiesRepository propertiesRepository;
    private final PropertiesMapper propertiesMapper;
    private final SectionImplService sectionImplService;
    private final SectionImplDao sectionImplDao;
    private final PriceUnitRepository priceUnitRepository;
    private final AreaUnitRepository areaUnitRepository;

    /**
     * Builds a new entity from the DTO, saves it and returns the saved entity. Unit lookups run
     * before the save, so an unknown unit id throws first, is caught below, and nothing is saved.
     */
    @Override
    public ApplicationResponse<Properties> createProperties(PropertiesDto propertiesDto) {
        try {
            Properties properties = propertiesMapper.mapRequestFromEntity(propertiesDto);

            // Handle Price Unit
            if (propertiesDto.getPriceUnitId() != null) {
                // A non-null id must match a stored unit, otherwise the thrown exception ends in
                // the catch. Both the id and the unit's name are stored on the property, e.g. id 3
                // naming LAKH stores 3 and LAKH.
                PriceUnit priceUnit = priceUnitRepository.findById(propertiesDto.getPriceUnitId())
                        .orElseThrow(() -> new RuntimeException("PriceUnit not found"));
                properties.setPriceUnitId(priceUnit.getId());
                properties.setPriceUnit(priceUnit.getNameOfAmount());
            } else {
                // A missing id clears both fields, overriding anything the mapper may have copied
                // into them.
                properties.setPriceUnitId(null);
                properties.setPriceUnit(null);
            }

            // Handle Area Unit
            if (propertiesDto.getAreaUnitId() != null) {
                AreaUnit areaUnit = areaUnitRepository.findById(propertiesDto.getAreaUnitId())
                        .orElseThrow(() -> new RuntimeException("AreaUnit not found"));
                properties.setAreaUnitId(areaUnit.getId());
                properties.setAreaUnit(areaUnit.getName());
            } else {
                properties.setAreaUnitId(null);
                properties.setAreaUnit(null);
            }

            // Handle Total Plot Area Unit
            if (propertiesDto.getTotalPlotAreaUnitId() != null) {
                // Total plot area draws on the same area unit table, so the same unit ids are
                // valid here.
                AreaUnit totalPlotAreaUnit = areaUnitRepository.findById(propertiesDto.getTotalPlotAreaUnitId())
                        .orElseThrow(() -> new RuntimeException("AreaUnit not found"));
                properties.setTotalPlotAreaUnitId(totalPlotAreaUnit.getId());
                properties.setTotalPlotAreaUnit(totalPlotAreaUnit.getName());
            } else {
                properties.setTotalPlotAreaUnitId(null);
                properties.setTotalPlotAreaUnit(null);
            }

            // handle Amenities
            AmenitiesDto amenitiesDto = propertiesDto.getAmenitiesDto();
            if (amenitiesDto != null) {
                // A fresh Amenities object is built from the six flags; a null DTO leaves the
                // property without amenities.
                Amenities amenities = new Amenities();
                amenities.setSecurity(amenitiesDto.getSecurity());
                amenities.setCctvCamera(amenitiesDto.getCctvCamera());
                amenities.setPumpsetPool(amenitiesDto.getPumpsetPool());
                amenities.setEntryExitGate(amenitiesDto.getEntryExitGate());
                amenities.setKidsPlayArea(amenitiesDto.getKidsPlayArea());
                amenities.setCommonFarmhouse(amenitiesDto.getCommonFarmhouse());
                properties.setAmenities(amenities);
            } else {
                properties.setAmenities(null);
            }

            // Handle properties multiImages
            if (propertiesDto.getPropertiesMultipleImageDtos() != null && !propertiesDto.getPropertiesMultipleImageDtos().isEmpty()) {
                List<PropertiesMultipleImage> propertiesMultipleImages = new ArrayList<>();
                for (PropertiesMultipleImageDto propertiesMultipleImageDto : propertiesDto.getPropertiesMultipleImageDtos()) {
                    PropertiesMultipleImage multipleImage = new PropertiesMultipleImage();
                    multipleImage.setImageUrl(propertiesMultipleImageDto.getImageUrl());
                    multipleImage.setPosition(propertiesMultipleImageDto.getPosition());
                    multipleImage.setVideoUrl(propertiesMultipleImageDto.getVideoUrl());
                    multipleImage.setOriginalName(propertiesMultipleImageDto.getOriginalName());
                    multipleImage.setFileType(propertiesMultipleImageDto.getFileType());
                    // Each image is given its parent property, so the link is set on the image
                    // before saving.
                    multipleImage.setProperties(properties);
                    propertiesMultipleImages.add(multipleImage);
                }
                properties.setPropertiesMultipleImages(propertiesMultipleImages);
            }
            // The response carries the instance returned by save, not the one built above.
            Properties savedProperties = propertiesRepository.save(properties);
            return ApplicationResponse.success("Successfully created Properties", savedProperties);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while createProperties" + e.getMessage());
        }
    }

    /**
     * An empty table is reported as an error response, not as a success with an empty list;
     * otherwise each entity is converted through the mapper.
     */
    @Override
    public ApplicationResponse<List<PropertiesDto>> findAll() {
        try {
            List<Properties> properties = propertiesRepository.findAll();
            if (properties.isEmpty()) {
                return ApplicationResponse.error("Properties Not found");
            }
            List<PropertiesDto> propertiesDtos = properties.stream().map(propertiesMapper::mapEntityToDto).collect(Collectors.toList());
            return ApplicationResponse.success("Successfully find Properties id", propertiesDtos);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findAll" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<PropertiesDto> findById(Long id) {
        try {
            // An unknown id throws here and is reported through the catch as an error response.
            Properties properties = propertiesRepository.findById(id).orElseThrow(() -> new RuntimeException("Properties not found"));
            PropertiesDto propertiesDto = propertiesMapper.mapEntityToDto(properties);
            return ApplicationResponse.success("Successfully find Properties id", propertiesDto);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findById" + e.getMessage());
        }
    }

    /**
     * Runs in one transaction, so the loaded entity stays managed and the field changes, image
     * list edits and save are committed together.
     */
    @Transactional
    @Override
    public ApplicationResponse<Properties> updateById(PropertiesDto propertiesDto, Long id) {
        try {
            // A missing id returns an error directly, with the id in the message, instead of
            // throwing.
            Optional<Properties> optional = propertiesRepository.findById(id);
            if (!optional.isPresent()) {
                return ApplicationResponse.error("Properties not found with ID: " + id);
            }

            Properties properties = optional.get();
            // The mapper writes DTO values into the loaded entity in place; units, amenities and
            // images are then resolved below.
            propertiesMapper.updateRequestFromEntity(properties, propertiesDto);

            // Handle Price Unit
            if (propertiesDto.getPriceUnitId() != null) {
                // The unit steps match createProperties: a null id clears the unit and its name,
                // and an unknown id throws into the rollback path below.
                PriceUnit priceUnit = priceUnitRepository.findById(propertiesDto.getPriceUnitId())
                        .orElseThrow(() -> new RuntimeException("PriceUnit not found"));
                properties.setPriceUnitId(priceUnit.getId());
                properties.setPriceUnit(priceUnit.getNameOfAmount());
            } else {
                properties.setPriceUnitId(null);
                properties.setPriceUnit(null);
            }

            // Handle Area Unit
            if (propertiesDto.getAreaUnitId() != null) {
                AreaUnit areaUnit = areaUnitRepository.findById(propertiesDto.getAreaUnitId())
                        .orElseThrow(() -> new RuntimeException("AreaUnit not found"));
                properties.setAreaUnitId(areaUnit.getId());
                properties.setAreaUnit(areaUnit.getName());
            } else {
                properties.setAreaUnitId(null);
                properties.setAreaUnit(null);
            }

            // Handle Total Plot Area Unit
            if (propertiesDto.getTotalPlotAreaUnitId() != null) {
                AreaUnit totalPlotAreaUnit = areaUnitRepository.findById(propertiesDto.getTotalPlotAreaUnitId())
                        .orElseThrow(() -> new RuntimeException("AreaUnit not found"));
                properties.setTotalPlotAreaUnitId(totalPlotAreaUnit.getId());
                properties.setTotalPlotAreaUnit(totalPlotAreaUnit.getName());
            } else {
                properties.setTotalPlotAreaUnitId(null);
                properties.setTotalPlotAreaUnit(null);
            }

            // Handle Amenities
            AmenitiesDto amenitiesDto = propertiesDto.getAmenitiesDto();
            if (amenitiesDto != null) {
                // Update the existing Amenities object instead of creating a new one
                Amenities amenities = properties.getAmenities(); // Get the existing amenities linked to Properties
                if (amenities == null) {
                    amenities = new Amenities(); // Only create a new one if none exists
                }
                amenities.setSecurity(amenitiesDto.getSecurity());
                amenities.setCctvCamera(amenitiesDto.getCctvCamera());
                amenities.setPumpsetPool(amenitiesDto.getPumpsetPool());
                amenities.setEntryExitGate(amenitiesDto.getEntryExitGate());
                amenities.setKidsPlayArea(amenitiesDto.getKidsPlayArea());
                amenities.setCommonFarmhouse(amenitiesDto.getCommonFarmhouse());

                // Set the updated amenities back to Properties
                properties.setAmenities(amenities);
            } else {
                // A null amenities DTO removes the property's amenities.
                properties.setAmenities(null);
            }

            // Handle properties multiImages
            List<PropertiesMultipleImageDto> propertiesMultipleImageDtos = propertiesDto.getPropertiesMultipleImageDtos();
            if (propertiesMultipleImageDtos != null && !propertiesMultipleImageDtos.isEmpty()) {
                // A property may hold a null image list, so an empty one is installed before the
                // list is edited.
                if (properties.getPropertiesMultipleImages() == null) {
                    properties.setPropertiesMultipleImages(new ArrayList<>());
                }

                // Remove old images
                List<PropertiesMultipleImage> multiImages = properties.getPropertiesMultipleImages();
                // Ids of the current images are captured first, because after clear() they can no
                // longer be checked.
                List<Long> ownIds = multiImages.stream().map(PropertiesMultipleImage::getId).toList();
                // The list is emptied in place rather than replaced, so the entity keeps the same
                // collection instance.
                multiImages.clear();

                for (PropertiesMultipleImageDto propertiesMultipleImageDto : propertiesMultipleImageDtos) {
                    PropertiesMultipleImage multipleImage = new PropertiesMultipleImage();
                    // A DTO id is reused only if it belonged to this property's images, so an id
                    // from another property cannot be copied onto this one. Example: current ids 5
                    // and 6 with DTO ids 6, 9 and null give one image with id 6 and two images
                    // with no id.
                    if (propertiesMultipleImageDto.getId() != null && ownIds.contains(propertiesMultipleImageDto.getId())) {
                        multipleImage.setId(propertiesMultipleImageDto.getId());
                    }
                    multipleImage.setImageUrl(propertiesMultipleImageDto.getImageUrl());
                    multipleImage.setPosition(propertiesMultipleImageDto.getPosition());
                    multipleImage.setVideoUrl(propertiesMultipleImageDto.getVideoUrl());
                    multipleImage.setOriginalName(propertiesMultipleImageDto.getOriginalName());
                    multipleImage.setFileType(propertiesMultipleImageDto.getFileType());
                    multipleImage.setProperties(properties);
                    multiImages.add(multipleImage);
                }
            } else if (properties.getPropertiesMultipleImages() != null) {
                // A null or empty image list in the update removes every existing image.
                properties.getPropertiesMultipleImages().clear();
            }
            Properties savedProperties = propertiesRepository.save(properties);
            return ApplicationResponse.success("Successfully find updateById", savedProperties);
        } catch (Exception e) {
            // Because the exception is caught, the transaction would not roll back on its own;
            // marking it rollback-only discards the partial changes while an error response is
            // still returned.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return ApplicationResponse.error("An error occurred while update Properties Id" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<Properties> deleteById(Long id) {
        try {
            // Loading first makes an unknown id fail with an error response before anything is
            // deleted; the loaded entity is not used otherwise.
            Properties properties = propertiesRepository.findById(id).orElseThrow(() -> new RuntimeException("Properties not found"));
            propertiesRepository.deleteById(id);
            // Sections whose property id matches are then removed one at a time by their own ids.
            sectionImplDao.findByPropertyId(id).forEach(section -> sectionImplDao.deleteById(section.getId()));
            return ApplicationResponse.success("Successfully find delete Properties Id", null);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update Properties Id" + e.getMessage());
        }
    }

    /**
     * The three category lookups share one pattern: an empty result becomes an error response,
     * otherwise each entity is mapped to a DTO.
     */
    @Override
    public ApplicationResponse<List<PropertiesDto>> findbyCategoryid(Long id) {
        try {
            List<Properties> properties = propertiesRepository.findByPropertiesMainCategoryId(id);
            if (properties.isEmpty()) {
                return ApplicationResponse.error("Properties not found");
            }
            List<PropertiesDto> propertiesDtos = properties.stream().map(propertiesMapper::mapEntityToDto).collect(Collectors.toList());
            return ApplicationResponse.success("Successfully found all properties", propertiesDtos);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while finding all properties: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<List<PropertiesDto>> findbySubCategoryid(Long id) {
        try {
            // Same as findbyCategoryid, filtered on the sub category id.
            List<Properties> properties = propertiesRepository.findByPropertiesSubCategoryId(id);
            if (properties.isEmpty()) {
                return ApplicationResponse.error("Properties not found");
            }
            List<PropertiesDto> propertiesDtos = properties.stream().map(propertiesMapper::mapEntityToDto).collect(Collectors.toList());
            return ApplicationResponse.success("Successfully found all properties", propertiesDtos);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while finding all properties: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<List<PropertiesDto>> findbySubSubCategoryid(Long id) {
        try {
            // Same again, filtered on the sub-sub category id.
            List<Properties> properties = propertiesRepository.findBypropertiesSubSubCategoryId(id);
            if (properties.isEmpty()) {
                return ApplicationResponse.error("Properties not found");
            }
            List<PropertiesDto> propertiesDtos = properties.stream().map(propertiesMapper::mapEntityToDto).collect(Collectors.toList());
            return ApplicationResponse.success("Successfully found all properties", propertiesDtos);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while finding all properties: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<List<PriceUnit>> findAllPriceUnit() {
        try {
            List<PriceUnit> priceUnits = priceUnitRepository.findAll();
            // An empty unit table is seeded with four default names, saved one at a time, then
            // read back so the response holds the stored rows.
            if (priceUnits == null || priceUnits.isEmpty()) {
                String[] defaultValues = {"HUNDRED", "THOUSAND", "LAKH", "CRORE"};
                for (String name : defaultValues) {
                    PriceUnit priceUnit = new PriceUnit();
                    priceUnit.setNameOfAmount(name);
                    priceUnitRepository.save(priceUnit);
                }
                priceUnits = priceUnitRepository.findAll();
            }
            return ApplicationResponse.success("Successfully found all PriceUnit", priceUnits);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while finding all PriceUnit: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<List<AreaUnit>> findAllAreaUnit() {
        try {
            List<AreaUnit> areaUnits = areaUnitRepository.findAll();
            if (areaUnits == null || areaUnits.isEmpty()) {
                String[] defaultValues = {"GROUND", "ACRE", "SQFT", "CENT"};
                List<AreaUnit> defaultAreaUnits = new ArrayList<>();
                for (String name : defaultValues) {
                    AreaUnit areaUnit = new AreaUnit();
                    areaUnit.setName(name);
                    defaultAreaUnits.add(areaUnit);
                }
                // Area units are seeded the same way, but the four defaults are saved in a single
                // saveAll call.
                areaUnitRepository.saveAll(defaultAreaUnits);
                areaUnits = areaUnitRepository.findAll();
            }
            return ApplicationResponse.success("Successfully found all AreaUnit", areaUnits);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while finding all AreaUnit: " + e.getMessage());
        }
    }
}
