/*
 * Publishes a menu's draft sections as separate published section and image rows, and serves those
 * published rows back as DTOs. createSection reads the drafts for a menu id and wipes that menu's
 * published rows. It then drops drafts whose component no longer matches their builder and copies
 * the rest, with their categories, CTAs and image components, through the publisher DAOs inside
 * one transaction. The find methods load published rows by menu, sub menu or sub-sub menu key and
 * flatten them with mapToEntityDto or mapMenuToEntityDto, which turn category entities into id
 * lists and CTAs into CtaDto objects. deleteByMenuKey removes a menu's published images and
 * sections row by row, and every public method reports exceptions as an ApplicationResponse error
 * instead of throwing.
 */
package com.solledex.DynamicWebsite.sectionpublisher;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.builders.Builders;
import com.solledex.DynamicWebsite.builders.BuildersDao;
import com.solledex.DynamicWebsite.ecomMainCategory.EcomMainCategory;
import com.solledex.DynamicWebsite.ecomSubCategory.EcomSubCategory;
import com.solledex.DynamicWebsite.ecomSubSubCategory.EcomSubSubCategory;
import com.solledex.DynamicWebsite.productMainCategory.MainCategory;
import com.solledex.DynamicWebsite.propertiesMainCategory.PropertiesMainCategory;
import com.solledex.DynamicWebsite.sectionimpl.Cta;
import com.solledex.DynamicWebsite.sectionimpl.CtaDto;
import com.solledex.DynamicWebsite.sectionimpl.ImageComponent;
import com.solledex.DynamicWebsite.sectionimpl.SectionImplDao;
import com.solledex.DynamicWebsite.sectionimpl.SectionImplementation;

import jakarta.transaction.Transactional;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * Spring service whose four DAOs arrive through the Lombok-generated constructor for the final
 * fields; it keeps no other state between calls, so all data passes through method arguments and
 * the DAOs.
 */
@Service
@RequiredArgsConstructor
public class SectionImplPublisherServiceImpl implements SectionImplPublisherService {

    /**
     * Reads, saves and deletes the published section rows, keyed by menu, sub menu and sub-sub
     * menu key.
     */
    private final SectionImplPublisherDao sectionImplPublisherDao;
    /**
     * Source of the draft sections; createSection also deletes drafts through it.
     */
    private final SectionImplDao sectionImplDao;
    /**
     * Saves and deletes published image components separately from their section row.
     */
    private final ImageComponentPublisherDao imageComponentPublisherDao;
    /**
     * Looks up the builder a draft points to through the draft's sectionid, so its component can
     * be compared.
     */
    private final BuildersDao buildersDao;


    /**
     * Rebuilds the published copy of menu id from its drafts and returns the saved sections. Any
     * exception, including a missing builder, is caught, the transaction is marked rollback-only
     * and an error response is returned. The old published rows, the draft deletions and any new
     * rows are therefore undone together rather than left half-published.
     */
    @Override
    @Transactional
    public ApplicationResponse<?> createSection(Long id) {
        try {
            // The id is a menu id; these drafts drive every step below, in the order the DAO
            // returns them.
            List<SectionImplementation> sectionImplementations = sectionImplDao.findByMenuId(id);
            
            // With no drafts the menu is simply emptied: the old published rows go and a success
            // with an empty list is returned.
            if (sectionImplementations.isEmpty()) {
                // Even if no sections are found, delete the old published entries
                sectionImplPublisherDao.deleteByMenuKey(id);
                return ApplicationResponse.success("No sections found. Old published data removed.", new ArrayList<>());
            }

            // Delete existing published data for the given menu key
            sectionImplPublisherDao.deleteByMenuKey(id);

            // Collects only sections actually saved; drafts dropped by the component check never
            // appear in it.
            List<SectionImplementationPublisher> savedSections = new ArrayList<>();

            // Process each section and create new entries in the publisher DAO
            for (SectionImplementation sectionImplementation : sectionImplementations) {
                // Fetch the corresponding builder by sectionid
                Builders builders = buildersDao.findById(sectionImplementation.getSectionid())
                        .orElseThrow(() -> new RuntimeException("Builder not found with ID: " + sectionImplementation.getSectionid()));

                // Sections whose component no longer matches their builder are removed and not published
                if (!builders.getComponent().equals(sectionImplementation.getComponent())) {
                    // The draft row itself is deleted, not only skipped, so it is also gone from
                    // later publishes. For example, a draft with component "banner" whose builder
                    // now says "hero" is removed. A null builder component throws here and rolls
                    // the whole publish back.
                    sectionImplDao.deleteById(sectionImplementation.getId());
                    // Skips mapping, so no published row or image rows are created for the
                    // mismatched draft.
                    continue;
                }

                // Map SectionImplementation to SectionImplementationPublisher
                SectionImplementationPublisher section = mapRequestToEntity(sectionImplementation);

                // Handle categories
                if (sectionImplementation.getMainCategories() != null && !sectionImplementation.getMainCategories().isEmpty()) {
                    // Copied into a new ArrayList so the published entity holds its own
                    // collection, not the draft's instance; the four lists below follow the same
                    // rule. Null or empty lists skip the setter entirely.
                    section.setMainCategories(new ArrayList<>(sectionImplementation.getMainCategories()));
                }

                if (sectionImplementation.getPropertyMainCategories() != null && !sectionImplementation.getPropertyMainCategories().isEmpty()) {
                    section.setPropertyMainCategories(new ArrayList<>(sectionImplementation.getPropertyMainCategories()));
                }

                if (sectionImplementation.getEcomMainCategories() != null && !sectionImplementation.getEcomMainCategories().isEmpty()) {
                    section.setEcomMainCategories(new ArrayList<>(sectionImplementation.getEcomMainCategories()));
                }

                if (sectionImplementation.getEcomSubCategories() != null && !sectionImplementation.getEcomSubCategories().isEmpty()) {
                    section.setEcomSubCategories(new ArrayList<>(sectionImplementation.getEcomSubCategories()));
                }

                if (sectionImplementation.getEcomSubSubCategories() != null && !sectionImplementation.getEcomSubSubCategories().isEmpty()) {
                    section.setEcomSubSubCategories(new ArrayList<>(sectionImplementation.getEcomSubSubCategories()));
                }

                // Save the section in the publisher DAO
                SectionImplementationPublisher savedSection = sectionImplPublisherDao.createSection(section);
                savedSections.add(savedSection);

                // Save the image components if available
                if (sectionImplementation.getImageComponent() != null && !sectionImplementation.getImageComponent().isEmpty()) {
                    for (ImageComponent component : sectionImplementation.getImageComponent()) {
                        ImageComponentPublisher imageComponent = mapRequestToEntityforImageComponent(component);
                        // Links to savedSection, the instance the DAO returned, so each image row
                        // points at the section just saved; that is why the section is saved
                        // before this loop. The images are not added to savedSection's in-memory
                        // list here.
                        imageComponent.setImplementationPublisher(savedSection);
                        imageComponentPublisherDao.createimageComponent(imageComponent);
                    }
                }
            }

            // Returns the saved entities themselves, not DTOs.
            return ApplicationResponse.success("Successfully created sections", savedSections);
        } catch (Exception e) {
            // The exception is swallowed here, so without this flag the surrounding transaction
            // would commit the deletions already made. The call needs an active Spring-managed
            // transaction, which this method's @Transactional opens.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            // Only the exception message reaches the caller; this method prints no stack trace,
            // unlike the find methods.
            return ApplicationResponse.error("An error occurred while creating section: " + e.getMessage());
        }
    }

    /**
     * Copies a draft's scalar fields into a new published section made with the builder. The id
     * fields cross over: the draft's sectionid becomes builderid and the draft's own id becomes
     * sectionid. A draft with id 12 and sectionid 4 therefore publishes with builderid 4 and
     * sectionid 12. Categories and images are not set here; createSection adds them afterwards.
     */
    private SectionImplementationPublisher mapRequestToEntity(SectionImplementation source) {
        List<Cta> ctas = new ArrayList<>();
        // A null CTA list on the draft yields an empty list, not null.
        if (source.getCtas() != null) {
            for (Cta cta : source.getCtas()) {
                // New Cta objects carry only name and url, so the published list shares no element
                // instances with the draft.
                ctas.add(new Cta(cta.getName(), cta.getUrl()));
            }
        }

        // imageComponent starts as an empty list; published images are saved separately and linked
        // back by reference in createSection.
        return SectionImplementationPublisher.builder()
                .builderid(source.getSectionid())
                .sectionid(source.getId())
                .formTitle(source.getFormTitle())
                .imageurl(source.getImageurl())
                .component(source.getComponent())
                .menuKey(source.getMenuKey())
                .subMenuKey(source.getSubMenuKey())
                .subSubMenuKey(source.getSubSubMenuKey())
                .limited(source.getLimited())
                .count(source.getCount())
                .formContent(source.getFormContent())
                .position(source.getPosition())
                .ctas(ctas)
                .altName(source.getAltName())
                .imageComponent(new ArrayList<>())
                .columnLeft(source.getColumnLeft())
                .columnRight(source.getColumnRight())
                .headingTag(source.getHeadingTag())
                .alignment(source.getAlignment())
                .imageCount(source.getImageCount())
                .bgcolor(source.getBgcolor())
                .bgimage(source.getBgimage())
                .companyname(source.getCompanyname())
                .formid(source.getFormid())
                .classname(source.getClassname())
                .clientname(source.getClientname())
                .faqid(source.getFaqid())
                .animation(source.getAnimation())
                .carouselId(source.getCarouselId())
                .title(source.getTitle())
                .content(source.getContent())
                .videoUrl(source.getVideoUrl())
                .sectionui(source.getSectionui())
                .build();
    }

    /**
     * Copies an image's display fields into a new publisher image, leaving its id and section link
     * unset; createSection sets the link. Unlike mapRequestToEntity, this iterates the CTA list
     * with no null check, so the source image's ctas must be non-null. A null list throws, and
     * createSection rolls the whole publish back.
     */
    private ImageComponentPublisher mapRequestToEntityforImageComponent(ImageComponent source) {
        ImageComponentPublisher target = new ImageComponentPublisher();
        target.setImageurl(source.getImageurl());
        target.setContent(source.getContent());
        target.setAltName(source.getAltName());
        target.setTitle(source.getTitle());
        List<Cta> ctas = new ArrayList<>();
        for (Cta cta : source.getCtas()) {
            ctas.add(new Cta(cta.getName(), cta.getUrl()));
        }
        target.setCtas(ctas);
        return target;
    }
    /**
     * Returns every published section of every menu as DTOs, with sub menu keys included. Errors
     * are printed and returned as an error response carrying the message.
     */
    @Override
    public ApplicationResponse<List<?>> findAll() {
        try {
            // Loads all published rows at once, then maps each through mapToEntityDto in DAO
            // order.
            List<SectionImplementationPublisher> sections = sectionImplPublisherDao.findAll();

            List<SectionImplementationPublisherDto> sectionDtos = sections.stream()
                    .map(this::mapToEntityDto)
                    .collect(Collectors.toList());

            return ApplicationResponse.success("Sections fetched successfully", sectionDtos);
        } catch (Exception e) {
            String errorDetails = "Error fetching sections: " + e.getMessage();
            e.printStackTrace();
            return ApplicationResponse.error(errorDetails);
        }
    }

    /**
     * Flattens a published section into a DTO. CTAs become CtaDto objects, each category list
     * becomes a list of its ids, and image components become ImageComponentPublisherDto objects
     * with their own CTAs. Null collections produce empty lists, so every list field in the DTO is
     * non-null. For example, two main categories with ids 3 and 7 give mainCategoryIds [3, 7], in
     * iteration order.
     */
    private SectionImplementationPublisherDto mapToEntityDto(SectionImplementationPublisher section) {
        // Map CTAs
        List<CtaDto> ctas = new ArrayList<>();
        if (section.getCtas() != null) {
            for (Cta cta : section.getCtas()) {
                ctas.add(new CtaDto(cta.getName(), cta.getUrl()));
            }
        }

        // Map Categories
        List<Long> mainCategoryIds = new ArrayList<>();
        if (section.getMainCategories() != null) {
            for (MainCategory mc : section.getMainCategories()) {
                mainCategoryIds.add(mc.getId());
            }
        }

        List<Long> propertiesMainCategoryIds = new ArrayList<>();
        if (section.getPropertyMainCategories() != null) {
            for (PropertiesMainCategory mc : section.getPropertyMainCategories()) {
                propertiesMainCategoryIds.add(mc.getId());
            }
        }

        List<Long> ecomMainCategoryIds = new ArrayList<>();
        if (section.getEcomMainCategories() != null) {
            for (EcomMainCategory emc : section.getEcomMainCategories()) {
                ecomMainCategoryIds.add(emc.getId());
            }
        }

        List<Long> ecomSubCategoryIds = new ArrayList<>();
        if (section.getEcomSubCategories() != null) {
            for (EcomSubCategory esc : section.getEcomSubCategories()) {
                ecomSubCategoryIds.add(esc.getId());
            }
        }

        List<Long> ecomSubSubCategoryIds = new ArrayList<>();
        if (section.getEcomSubSubCategories() != null) {
            for (EcomSubSubCategory essc : section.getEcomSubSubCategories()) {
                ecomSubSubCategoryIds.add(essc.getId());
            }
        }

        // Map Image Components
        List<ImageComponentPublisherDto> imageComponentDtoList = new ArrayList<>();
        // Image ids come from the published rows, so they identify ImageComponentPublisher
        // records, not the draft images.
        if (section.getImageComponent() != null && !section.getImageComponent().isEmpty()) {
            for (ImageComponentPublisher component : section.getImageComponent()) {
                // Map CTAs for each image component
                List<CtaDto> imageCtas = new ArrayList<>();
                if (component.getCtas() != null) {
                    for (Cta cta : component.getCtas()) {
                        imageCtas.add(new CtaDto(cta.getName(), cta.getUrl()));
                    }
                }

                ImageComponentPublisherDto dto = ImageComponentPublisherDto.builder()
                        .id(component.getId())
                        .imageurl(component.getImageurl())
                        .title(component.getTitle())
                        .ctas(imageCtas)
                        .content(component.getContent())
                        .altName(component.getAltName())
                        .build();

                imageComponentDtoList.add(dto);
            }
        }

        // Map SectionImplementationPublisher to DTO
        return SectionImplementationPublisherDto.builder()
                .id(section.getId())
                .sectionid(section.getSectionid())
                .builderid(section.getBuilderid())
                .formid(section.getFormid())
                .formTitle(section.getFormTitle())
                .component(section.getComponent())
                .limited(section.getLimited())
                .count(section.getCount())
                .menuKey(section.getMenuKey())
                .subMenuKey(section.getSubMenuKey())
                .subSubMenuKey(section.getSubSubMenuKey())
                .columnLeft(section.getColumnLeft())
                .columnRight(section.getColumnRight())
                .headingTag(section.getHeadingTag())
                .alignment(section.getAlignment())
                .classname(section.getClassname())
                .companyname(section.getCompanyname())
                .clientname(section.getClientname())
                .formContent(section.getFormContent())
                .ctas(ctas)
                .altName(section.getAltName())
                .position(section.getPosition())
                .bgcolor(section.getBgcolor())
                .bgimage(section.getBgimage())
                .imageCount(section.getImageCount())
                .imageurl(section.getImageurl())
                .imageComponentdto(imageComponentDtoList)
                .faqid(section.getFaqid())
                .animation(section.getAnimation())
                .carouselId(section.getCarouselId())
                .mainCategoryIds(mainCategoryIds)
                .propertiesMainCategoryIds(propertiesMainCategoryIds)
                .title(section.getTitle())
                .content(section.getContent())
                .ecomMainCategoryIds(ecomMainCategoryIds)
                .ecomSubCategoryIds(ecomSubCategoryIds)
                .ecomSubSubCategoryIds(ecomSubSubCategoryIds)
                .videoUrl(section.getVideoUrl())
                .sectionui(section.getSectionui())
                .build();
    }
    /**
     * Returns only the published sections that sit directly on menu id, not on one of its sub
     * menus. A row with subMenuKey 5 is dropped here and left to findbysubmenuid; subSubMenuKey is
     * not checked.
     */
    @Override
    public ApplicationResponse<?> findbymenuid(Long id) {
        try{
            // The filter below tests null before comparing with 0L, so the boxed subMenuKey is
            // never unboxed when absent; both null and 0 count as no sub menu.
            List<SectionImplementationPublisher> sections = sectionImplPublisherDao.findbymenuid(id);

            // Only top-level sections (no sub menu) belong to the menu itself
            List<SectionImplementationPublisherDto> sectionDtos = sections.stream()
                    .filter(s -> s.getSubMenuKey() == null || s.getSubMenuKey() == 0L)
                    .map(this::mapMenuToEntityDto)
                    .collect(Collectors.toList());

            return ApplicationResponse.success("Section fetched successfully", sectionDtos);

        } catch (Exception e){
        String errorDetails = "Error fetching section with ID " + id + ": " + e.getMessage();
        e.printStackTrace();
        return ApplicationResponse.error(errorDetails);
    }
    }

    /**
     * Same mapping as mapToEntityDto, except that subMenuKey and subSubMenuKey are never set on
     * the DTO and keep whatever default the DTO builder gives. It serves findbymenuid, whose rows
     * have no sub menu.
     */
    private SectionImplementationPublisherDto mapMenuToEntityDto(SectionImplementationPublisher section) {
        // Map CTAs
        List<CtaDto> ctas = new ArrayList<>();
        if (section.getCtas() != null) {
            for (Cta cta : section.getCtas()) {
                ctas.add(new CtaDto(cta.getName(), cta.getUrl()));
            }
        }

        // Map Categories
        List<Long> mainCategoryIds = new ArrayList<>();
        if (section.getMainCategories() != null) {
            for (MainCategory mc : section.getMainCategories()) {
                mainCategoryIds.add(mc.getId());
            }
        }

        List<Long> propertiesMainCategoryIds = new ArrayList<>();
        if (section.getPropertyMainCategories() != null) {
            for (PropertiesMainCategory mc : section.getPropertyMainCategories()) {
                propertiesMainCategoryIds.add(mc.getId());
            }
        }

        List<Long> ecomMainCategoryIds = new ArrayList<>();
        if (section.getEcomMainCategories() != null) {
            for (EcomMainCategory emc : section.getEcomMainCategories()) {
                ecomMainCategoryIds.add(emc.getId());
            }
        }

        List<Long> ecomSubCategoryIds = new ArrayList<>();
        if (section.getEcomSubCategories() != null) {
            for (EcomSubCategory esc : section.getEcomSubCategories()) {
                ecomSubCategoryIds.add(esc.getId());
            }
        }

        List<Long> ecomSubSubCategoryIds = new ArrayList<>();
        if (section.getEcomSubSubCategories() != null) {
            for (EcomSubSubCategory essc : section.getEcomSubSubCategories()) {
                ecomSubSubCategoryIds.add(essc.getId());
            }
        }

        // Map Image Components
        List<ImageComponentPublisherDto> imageComponentDtoList = new ArrayList<>();
        // Image components and their CTAs map exactly as in mapToEntityDto, with null or empty
        // lists giving an empty DTO list.
        if (section.getImageComponent() != null && !section.getImageComponent().isEmpty()) {
            for (ImageComponentPublisher component : section.getImageComponent()) {
                // Map CTAs for each image component
                List<CtaDto> imageCtas = new ArrayList<>();
                if (component.getCtas() != null) {
                    for (Cta cta : component.getCtas()) {
                        imageCtas.add(new CtaDto(cta.getName(), cta.getUrl()));
                    }
                }

                ImageComponentPublisherDto dto = ImageComponentPublisherDto.builder()
                        .id(component.getId())
                        .imageurl(component.getImageurl())
                        .title(component.getTitle())
                        .ctas(imageCtas)
                        .content(component.getContent())
                        .altName(component.getAltName())
                        .build();

                imageComponentDtoList.add(dto);
            }
        }

        // Map SectionImplementationPublisher to DTO
        return SectionImplementationPublisherDto.builder()
                .id(section.getId())
                .sectionid(section.getSectionid())
                .builderid(section.getBuilderid())
                .formid(section.getFormid())
                .formTitle(section.getFormTitle())
                .component(section.getComponent())
                .limited(section.getLimited())
                .count(section.getCount())
                .menuKey(section.getMenuKey())
                .columnLeft(section.getColumnLeft())
                .columnRight(section.getColumnRight())
                .headingTag(section.getHeadingTag())
                .alignment(section.getAlignment())
                .classname(section.getClassname())
                .companyname(section.getCompanyname())
                .clientname(section.getClientname())
                .formContent(section.getFormContent())
                .ctas(ctas)
                .altName(section.getAltName())
                .position(section.getPosition())
                .bgcolor(section.getBgcolor())
                .bgimage(section.getBgimage())
                .imageCount(section.getImageCount())
                .imageurl(section.getImageurl())
                .imageComponentdto(imageComponentDtoList)
                .faqid(section.getFaqid())
                .animation(section.getAnimation())
                .carouselId(section.getCarouselId())
                .mainCategoryIds(mainCategoryIds)
                .propertiesMainCategoryIds(propertiesMainCategoryIds)
                .title(section.getTitle())
                .content(section.getContent())
                .ecomMainCategoryIds(ecomMainCategoryIds)
                .ecomSubCategoryIds(ecomSubCategoryIds)
                .ecomSubSubCategoryIds(ecomSubSubCategoryIds)
                .videoUrl(section.getVideoUrl())
                .sectionui(section.getSectionui())
                .build();
    }


    /**
     * Returns published sections with the given subMenuKey, unfiltered, and maps them with
     * mapToEntityDto so the menu keys stay in the DTOs. An empty result is a success with an empty
     * list.
     */
    @Override
    public ApplicationResponse<?> findbysubmenuid(Long id) {
        try{
            List<SectionImplementationPublisher> sections = sectionImplPublisherDao.findbySubMenuKey(id);

            List<SectionImplementationPublisherDto> sectionDtos = sections.stream()
                    .map(this::mapToEntityDto)
                    .collect(Collectors.toList());

            return ApplicationResponse.success("Section fetched successfully", sectionDtos);

        } catch (Exception e){
            String errorDetails = "Error fetching section with ID " + id + ": " + e.getMessage();
            e.printStackTrace();
            return ApplicationResponse.error(errorDetails);
        }
    }

    /**
     * Returns published sections with the given subSubMenuKey; no subMenuKey check is applied, and
     * the sub keys stay in the DTOs. An empty result is a success with an empty list.
     */
    @Override
    public ApplicationResponse<?> findbysubsubmenuid(Long id) {
        try{
            List<SectionImplementationPublisher> sections = sectionImplPublisherDao.findbySubSubMenuKey(id);

            List<SectionImplementationPublisherDto> sectionDtos = sections.stream()
                    .map(this::mapToEntityDto)
                    .collect(Collectors.toList());

            return ApplicationResponse.success("Section fetched successfully", sectionDtos);

        } catch (Exception e){
            String errorDetails = "Error fetching section with ID " + id + ": " + e.getMessage();
            e.printStackTrace();
            return ApplicationResponse.error(errorDetails);
        }
    }


    /**
     * Deletes every published section of menuKey along with its image components, one row at a
     * time through the DAOs. No subMenuKey filter is applied, unlike findbymenuid, so every row
     * the DAO returns for this key is deleted, whatever sub menu key it carries.
     */
    @Override
    public ApplicationResponse<?> deleteByMenuKey(Long menuKey) {
        try {
            // Find all sections by the provided menuKey
            List<SectionImplementationPublisher> sections = sectionImplPublisherDao.findbymenuid(menuKey);

            // Check if sections were found
            if (sections.isEmpty()) {
                // Thrown only to reach the catch below, so an empty menu returns an error response
                // rather than a success.
                throw new RuntimeException("No sections found with menuKey: " + menuKey);
            }

            // Iterate through each section and delete associated image components
            for (SectionImplementationPublisher section : sections) {
                // A section's images are deleted first, while the section they reference through
                // setImplementationPublisher still exists.
                if (section.getImageComponent() != null && !section.getImageComponent().isEmpty()) {
                    for (ImageComponentPublisher component : section.getImageComponent()) {
                        // Delete associated image components
                        imageComponentPublisherDao.deleteById(component.getId());
                    }
                }
                // Delete the section itself
                sectionImplPublisherDao.deleteById(section.getId());
            }

            // Success data is null here, unlike createSection, which returns the saved list.
            return ApplicationResponse.success("All sections and associated image components deleted successfully for menuKey: " + menuKey, null);
        } catch (Exception e) {
            String errorDetails = "Error deleting sections with menuKey " + menuKey + ": " + e.getMessage();
            e.printStackTrace();
            return ApplicationResponse.error(errorDetails);
        }
    }

}
