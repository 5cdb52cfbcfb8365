/*
 * Converts property listings between the request/response DTO and the persisted entity. Inbound, a
 * DTO either becomes a new entity through the builder or overwrites the scalar fields of an
 * existing entity in place. Outbound, the entity's fields are copied and then enriched: category
 * ids become category names, and amenities and media are nested. The page sections stored for that
 * property are also added, with their call-to-action links and image file links resolved. The
 * injected repositories and DAOs are the only state, and none of it changes between calls, so the
 * public methods can be called in any order.
 */
package com.solledex.DynamicWebsite.properties;

import com.solledex.DynamicWebsite.imageUpload.FileDAO;
import com.solledex.DynamicWebsite.imageUpload.FileModel;
import com.solledex.DynamicWebsite.propertiesMainCategory.PropertiesMainCategory;
import com.solledex.DynamicWebsite.propertiesMainCategory.PropertiesMainCategoryRepository;
import com.solledex.DynamicWebsite.propertiesSubCategory.PropertiesSubCategory;
import com.solledex.DynamicWebsite.propertiesSubCategory.PropertiesSubCategoryRepository;
import com.solledex.DynamicWebsite.propertiesSubSubCategory.PropertiesSubSubCategory;
import com.solledex.DynamicWebsite.propertiesSubSubCategory.PropertiesSubSubCategoryRepository;
import com.solledex.DynamicWebsite.sectionimpl.Cta;
import com.solledex.DynamicWebsite.sectionimpl.CtaDto;
import com.solledex.DynamicWebsite.sectionimpl.ImageComponent;
import com.solledex.DynamicWebsite.sectionimpl.ImageComponentDto;
import com.solledex.DynamicWebsite.sectionimpl.SectionImplDao;
import com.solledex.DynamicWebsite.sectionimpl.SectionImplementation;
import com.solledex.DynamicWebsite.sectionimpl.SectionImplementationDto;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Component;

/**
 * Lombok's RequiredArgsConstructor generates a constructor taking the five final fields, which
 * Spring uses to inject them.
 */
@Component
@RequiredArgsConstructor
public class PropertiesMapper {

    /**
     * These three repositories are used only by mapEntityToDto, to turn stored category ids into
     * display names.
     */
    private final PropertiesMainCategoryRepository mainCategoryRepository;
    private final PropertiesSubCategoryRepository subCategoryRepository;
    private final PropertiesSubSubCategoryRepository subSubCategoryRepository;

    /**
     * Supplies the sections attached to a property, looked up by the property's id rather than
     * read from the entity.
     */
    private final SectionImplDao sectionImplDao;

    /**
     * Resolves an image component's file id to the stored file, whose link becomes the component's
     * image URL.
     */
    private final FileDAO fileDAO;

    /**
     * Returns null for null input. The id is copied too, so a DTO carrying an id yields an entity
     * with that id. Unit fields and their ids, amenities, images and sections are not copied here.
     */
    public Properties mapRequestFromEntity(PropertiesDto propertiesDto) {
        if (propertiesDto == null) return null;

        return Properties.builder()
                .id(propertiesDto.getId())
                .projectName(propertiesDto.getProjectName())
                .totalPlotArea(propertiesDto.getTotalPlotArea())
                .location(propertiesDto.getLocation())
                .soilType(propertiesDto.getSoilType())
                .waterSource(propertiesDto.getWaterSource())
                .electricity(propertiesDto.getElectricity())
                .price(propertiesDto.getPrice())
                .address(propertiesDto.getAddress())
                .emi(propertiesDto.getEmi())
                .description(propertiesDto.getDescription())
                .propertiesMainCategoryId(propertiesDto.getPropertiesMainCategoryId())
                .propertiesSubCategoryId(propertiesDto.getPropertiesSubCategoryId())
                .propertiesSubSubCategoryId(propertiesDto.getPropertiesSubSubCategoryId())
                .metaTitle(propertiesDto.getMetaTitle())
                .metaDescription(propertiesDto.getMetaDescription())
                .area(propertiesDto.getArea())
                .status(propertiesDto.getStatus())
                .url(propertiesDto.getUrl())
                .metaKeyword(propertiesDto.getMetaKeyword())
                .build();
    }

    /**
     * The entity must be non-null, since its getters are called at once. Each lookup below runs
     * only when its id is present. An id with no matching row throws a RuntimeException, so the
     * whole mapping fails instead of returning a DTO with a missing name.
     */
    public PropertiesDto mapEntityToDto(Properties properties) {

        PropertiesMainCategory mainCategory = null;
        PropertiesSubCategory subCategory = null;
        PropertiesSubSubCategory propertiesSubSubCategory = null;

        if (properties.getPropertiesMainCategoryId() != null) {
            mainCategory = mainCategoryRepository.findById(properties.getPropertiesMainCategoryId())
                    .orElseThrow(() -> new RuntimeException("PropertiesMainCategory not found"));
        }

        if (properties.getPropertiesSubCategoryId() != null) {
            subCategory = subCategoryRepository.findById(properties.getPropertiesSubCategoryId())
                    .orElseThrow(() -> new RuntimeException("PropertiesSubCategory not found"));
        }

        if (properties.getPropertiesSubSubCategoryId() != null) {
            propertiesSubSubCategory = subSubCategoryRepository
                    .findById(properties.getPropertiesSubSubCategoryId()).orElseThrow(() -> new RuntimeException("PropertiesSubSubCategory not found"));
        }

        // Stays null when the entity has no amenities. The constructor arguments are positional,
        // so they must stay in the order of the AmenitiesDto constructor's parameters.
        AmenitiesDto amenitiesDto = null;
        if (properties.getAmenities() != null) {
            Amenities amenities = properties.getAmenities();
            amenitiesDto = new AmenitiesDto(
                    amenities.getId(),
                    amenities.getSecurity(),
                    amenities.getCctvCamera(),
                    amenities.getPumpsetPool(),
                    amenities.getEntryExitGate(),
                    amenities.getKidsPlayArea(),
                    amenities.getCommonFarmhouse()
            );
        }

        // The list is never null: it is empty when the entity has no images. Entries follow the
        // entity collection's iteration order, and position is copied as is, not used for sorting.
        List<PropertiesMultipleImageDto> multipleImageDtos = new ArrayList<>();
        if (properties.getPropertiesMultipleImages() != null) {
            for (PropertiesMultipleImage img : properties.getPropertiesMultipleImages()) {
                PropertiesMultipleImageDto dto = new PropertiesMultipleImageDto();
                dto.setId(img.getId());
                dto.setImageUrl(img.getImageUrl());
                dto.setPosition(img.getPosition());
                dto.setVideoUrl(img.getVideoUrl());
                dto.setOriginalName(img.getOriginalName());
                dto.setFileType(img.getFileType());
                multipleImageDtos.add(dto);
            }
        }

        // Each category name uses the same null check that guarded its lookup, so a non-null id
        // always has a loaded object here. For example, main id 5 with sub id null gives row 5's
        // main category name and a null sub category name. Unit fields and unit ids are copied
        // outbound, though the inbound methods never set them.
        PropertiesDto propertiesDto = PropertiesDto.builder()
                .id(properties.getId())
                .projectName(properties.getProjectName())
                .totalPlotArea(properties.getTotalPlotArea())
                .location(properties.getLocation())
                .soilType(properties.getSoilType())
                .waterSource(properties.getWaterSource())
                .electricity(properties.getElectricity())
                .price(properties.getPrice())
                .address(properties.getAddress())
                .emi(properties.getEmi())
                .description(properties.getDescription())
                .propertiesMultipleImageDtos(multipleImageDtos)
                .amenitiesDto(amenitiesDto)
                .propertiesMainCategoryId(properties.getPropertiesMainCategoryId())
                .propertiesSubCategoryId(properties.getPropertiesSubCategoryId())
                .propertiesSubSubCategoryId(properties.getPropertiesSubSubCategoryId())
                .propertiesMainCategoryName(properties.getPropertiesMainCategoryId() != null ? mainCategory.getMainCategoryName() : null)
                .propertiesSubCategoryName(properties.getPropertiesSubCategoryId() != null ? subCategory.getSubCategoryName() : null)
                .propertiesSubSubCategoryName(properties.getPropertiesSubSubCategoryId() != null ? propertiesSubSubCategory.getSubSubCategoryName() : null)
                .metaTitle(properties.getMetaTitle())
                .metaDescription(properties.getMetaDescription())
                .priceUnit(properties.getPriceUnit())
                .areaUnit(properties.getAreaUnit())
                .area(properties.getArea())
                .totalPlotAreaUnit(properties.getTotalPlotAreaUnit())
                .status(properties.getStatus())
                .priceUnitId(properties.getPriceUnitId())
                .areaUnitId(properties.getAreaUnitId())
                .totalPlotAreaUnitId(properties.getTotalPlotAreaUnitId())
                .url(properties.getUrl())
                .metaKeyword(properties.getMetaKeyword())
                .build();

        // Sections cost one query per call. Each image component with a file id adds one file
        // lookup, so 2 sections with 3 such components each cause 6 lookups.
        List<SectionImplementation> sectionList = sectionImplDao
                .findByPropertyId(properties.getId());
        List<SectionImplementationDto> sectionDtoList = sectionList.stream()
                .map(this::mapToEntityDto)
                .collect(Collectors.toList());
        propertiesDto.setSectionImplementationDtos(sectionDtoList);

        return propertiesDto;
    }

    /**
     * Copies the scalar fields of one section and rebuilds its nested call-to-action and
     * image-component lists. A null source collection becomes an empty list, so both lists in the
     * DTO are never null.
     */
    private SectionImplementationDto mapToEntityDto(SectionImplementation section) {
        // Section-level calls to action keep only their name and URL.
        List<CtaDto> sectionCtas = new ArrayList<>();
        if (section.getCtas() != null) {
            for (Cta cta : section.getCtas()) {
                sectionCtas.add(new CtaDto(cta.getName(), cta.getUrl()));
            }
        }

        List<ImageComponentDto> imageComponentDtos = new ArrayList<>();
        if (section.getImageComponent() != null) {
            for (ImageComponent component : section.getImageComponent()) {
                // Each component's own calls to action go into a separate list, not into the
                // section-level one.
                List<CtaDto> imageCtas = new ArrayList<>();
                if (component.getCtas() != null) {
                    for (Cta cta : component.getCtas()) {
                        imageCtas.add(new CtaDto(cta.getName(), cta.getUrl()));
                    }
                }

                // The URL stays empty when the component has no file id, or when the id matches no
                // stored file. For example, file id 12 with no row gives an empty URL instead of
                // an exception, unlike the category lookups.
                String imageUrl = "";
                if (component.getFileid() != null) {
                    FileModel file = fileDAO.findById(component.getFileid()).orElse(null);
                    imageUrl = file != null ? file.getFilelink() : "";
                }

                ImageComponentDto imageDto = ImageComponentDto.builder()
                        .id(component.getId())
                        .title(component.getTitle())
                        .imageurl(imageUrl)
                        .content(component.getContent())
                        .ctas(imageCtas)
                        .altName(component.getAltName())
                        .build();

                imageComponentDtos.add(imageDto);
            }
        }

        // The section's own imageurl is copied directly, while component image URLs above are
        // resolved through the file table.
        return SectionImplementationDto.builder()
                .id(section.getId())
                .sectionid(section.getSectionid())
                .formTitle(section.getFormTitle())
                .component(section.getComponent())
                .menuKey(section.getMenuKey())
                .count(section.getCount())
                .limited(section.getLimited())
                .formContent(section.getFormContent())
                .ctas(sectionCtas)
                .altName(section.getAltName())
                .position(section.getPosition())
                .imageurl(section.getImageurl())
                .imageComponentdto(imageComponentDtos)
                .columnLeft(section.getColumnLeft())
                .columnRight(section.getColumnRight())
                .productid(section.getProductid())
                .headingTag(section.getHeadingTag())
                .alignment(section.getAlignment())
                .bgcolor(section.getBgcolor())
                .bgimage(section.getBgimage())
                .imageCount(section.getImageCount())
                .companyname(section.getCompanyname())
                .clientname(section.getClientname())
                .classname(section.getClassname())
                .propertyId(section.getPropertyId())
                .carouselId(section.getCarouselId())
                .title(section.getTitle())
                .content(section.getContent())
                .videoUrl(section.getVideoUrl())
                .sectionui(section.getSectionui())
                .build();
    }

    /**
     * Returns without change if either argument is null. The id is never touched, so the entity
     * keeps its identity. Every listed field is replaced, including with null: a DTO with a null
     * price clears the stored price. Unit fields, amenities, images and sections are left as they
     * were.
     */
    public void updateRequestFromEntity(Properties properties, PropertiesDto propertiesDto) {
        if (properties == null || propertiesDto == null) return;

        properties.setProjectName(propertiesDto.getProjectName());
        properties.setTotalPlotArea(propertiesDto.getTotalPlotArea());
        properties.setLocation(propertiesDto.getLocation());
        properties.setSoilType(propertiesDto.getSoilType());
        properties.setWaterSource(propertiesDto.getWaterSource());
        properties.setElectricity(propertiesDto.getElectricity());
        properties.setPrice(propertiesDto.getPrice());
        properties.setAddress(propertiesDto.getAddress());
        properties.setEmi(propertiesDto.getEmi());
        properties.setDescription(propertiesDto.getDescription());
        // The category ids are not checked here. An id with no matching row only fails later, when
        // mapEntityToDto tries to look it up.
        properties.setPropertiesMainCategoryId(propertiesDto.getPropertiesMainCategoryId());
        properties.setPropertiesSubCategoryId(propertiesDto.getPropertiesSubCategoryId());
        properties.setPropertiesSubSubCategoryId(propertiesDto.getPropertiesSubSubCategoryId());
        properties.setMetaTitle(propertiesDto.getMetaTitle());
        properties.setMetaDescription(propertiesDto.getMetaDescription());
        properties.setArea(propertiesDto.getArea());
        properties.setStatus(propertiesDto.getStatus());
        properties.setUrl(propertiesDto.getUrl());
        properties.setMetaKeyword(propertiesDto.getMetaKeyword());
    }

}
