/*
 * Manages page-builder sections: it turns incoming section DTOs into SectionImplementation
 * entities, links them to category entities looked up by ID, stores their image components, and
 * maps stored sections back to DTOs for reads. createSection and updateSection follow the same
 * path: copy the scalar fields, resolve each category ID list through its repository, persist the
 * section, then write image components that point at it. Every read, and the update's response,
 * goes through mapToEntityDto, which flattens relations into ID lists and nested DTOs. Each
 * overridden service method catches its exceptions and reports them as an ApplicationResponse
 * error instead of throwing.
 */
package com.solledex.DynamicWebsite.sectionimpl;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.builders.Builders;
import com.solledex.DynamicWebsite.builders.BuildersDao;
import com.solledex.DynamicWebsite.ecomMainCategory.EcomMainCategory;
import com.solledex.DynamicWebsite.ecomMainCategory.EcomMainCategoryRepository;
import com.solledex.DynamicWebsite.ecomSubCategory.EcomSubCategory;
import com.solledex.DynamicWebsite.ecomSubCategory.EcomSubCategoryRepository;
import com.solledex.DynamicWebsite.ecomSubSubCategory.EcomSubSubCategory;
import com.solledex.DynamicWebsite.ecomSubSubCategory.EcomSubSubCategoryRepository;
import com.solledex.DynamicWebsite.imageUpload.FileDAO;
import com.solledex.DynamicWebsite.imageUpload.FileModel;
import com.solledex.DynamicWebsite.productMainCategory.MainCategory;
import com.solledex.DynamicWebsite.productMainCategory.MainCategoryDao;
import com.solledex.DynamicWebsite.propertiesMainCategory.PropertiesMainCategory;
import com.solledex.DynamicWebsite.propertiesMainCategory.PropertiesMainCategoryRepository;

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
public class SectionImplServiceImpl  implements SectionImplService {

    /**
     * Stores and looks up sections; its findBySectionid, findByMenuId, findByProductid,
     * findByPropertyId and findByEcomProductId queries feed the lookup and delete methods below.
     */
    private final SectionImplDao sectionImplDao;
    /**
     * Writes and removes image components, which are persisted separately from the section they
     * belong to.
     */
    private final ImageComponentDao imageComponentDao;
    /**
     * Used only by getUrlByFileId to turn a file ID into its stored link.
     */
    private final FileDAO fileDAO;
    /**
     * Consulted only during creation, to check that the section's sectionid names an existing
     * builder whose component matches.
     */
    private final BuildersDao buildersDao;
    /**
     * With the four repositories below, resolves the category ID lists carried by the DTO into
     * entities for create and update.
     */
    private final MainCategoryDao mainCategoryDao;
    private final PropertiesMainCategoryRepository propertiesMainCategoryRepository;
    private final EcomMainCategoryRepository ecomMainCategoryRepository;
    private final EcomSubCategoryRepository ecomSubCategoryRepository;
    private final EcomSubSubCategoryRepository ecomSubSubCategoryRepository;

    /**
     * Creates a section inside one transaction, in a fixed order: reject a duplicate sectionid,
     * validate it against the builder with the same ID, copy scalars, resolve each category ID
     * list, save the section, then save its image components. Any failure inside the try,
     * including a category ID that matches nothing, is caught and turned into an error response.
     */
    @Override
    @Transactional
    public ApplicationResponse<SectionImplementation> createSection(SectionImplementationDto sectionDto) {
        try {
            // sectionid must be unique across sections: a second create for the same sectionid
            // returns an error before anything is written.
            Optional<SectionImplementation> existingSection = sectionImplDao.findBySectionid(sectionDto.getSectionid());
            if (existingSection.isPresent()) {
                return ApplicationResponse.error("Builder Component already exists with ID: " + sectionDto.getSectionid());
            }

            // The sectionid doubles as the builder's primary key; an unknown ID throws, and the
            // catch below turns that into an error response.
            Builders builders = buildersDao.findById(sectionDto.getSectionid()).orElseThrow(() -> new RuntimeException("Builder not found with ID: " + sectionDto.getSectionid()));
            // Exact, case-sensitive String.equals comparison; for example, builder component
            // "Hero" and DTO component "hero" are rejected as a mismatch.
            if (!builders.getComponent().equals(sectionDto.getComponent())) {
                return ApplicationResponse.error("Component name mismatch");
            }

            // Copies only scalar fields and CTAs; the blocks that follow attach the relations.
            SectionImplementation section = mapRequestToEntity(sectionDto);

            // Handle Normal Main Categories
            if (sectionDto.getMainCategoryIds() != null && !sectionDto.getMainCategoryIds().isEmpty()) {
                // A null or empty ID list skips the block and leaves the section without these
                // categories. Each ID is looked up one at a time and the first unknown ID aborts
                // the whole create; for example, IDs [4, 9] with 9 missing throws on 9 even though
                // 4 resolved.
                List<MainCategory> linkedCategories = new ArrayList<>();
                for (Long catId : sectionDto.getMainCategoryIds()) {
                    MainCategory mainCategory = mainCategoryDao.findById(catId).orElseThrow(() -> new RuntimeException("Main Category not found with ID: " + catId));
                    linkedCategories.add(mainCategory);
                }
                section.setMainCategories(linkedCategories);
            }


            // Handle Properties Main Categories
            if (sectionDto.getPropertiesMainCategoryIds() != null && !sectionDto.getPropertiesMainCategoryIds().isEmpty()) {
                // Same all-or-nothing lookup as the main categories: every ID must exist or the
                // create fails.
                List<PropertiesMainCategory> linkedCategories = new ArrayList<>();
                for (Long catId : sectionDto.getPropertiesMainCategoryIds()) {
                    PropertiesMainCategory mainCategory = propertiesMainCategoryRepository.findById(catId)
                            .orElseThrow(() -> new RuntimeException("PropertiesMainCategory not found with ID: " + catId));
                    linkedCategories.add(mainCategory);
                }
                section.setPropertyMainCategories(linkedCategories);
            }

            if (sectionDto.getEcomMainCategoryIds() != null && !sectionDto.getEcomMainCategoryIds().isEmpty()) {
                // E-commerce main categories are resolved with the same rule.
                List<EcomMainCategory> ecomMainCategories = new ArrayList<>();
                for (Long catId : sectionDto.getEcomMainCategoryIds()) {
                    EcomMainCategory ecomMainCategory = ecomMainCategoryRepository.findById(catId).orElseThrow(() -> new RuntimeException("EcomMainCategory not found with ID: " + catId));
                    ecomMainCategories.add(ecomMainCategory);
                }
                section.setEcomMainCategories(ecomMainCategories);
            }

            // Handle SubCategories
            if (sectionDto.getEcomSubCategoryIds() != null && !sectionDto.getEcomSubCategoryIds().isEmpty()) {
                // Each sub-category ID must resolve or the create fails.
                List<EcomSubCategory> ecomSubCategories = new ArrayList<>();
                for (Long subCatId : sectionDto.getEcomSubCategoryIds()) {
                    EcomSubCategory ecomSubCategory = ecomSubCategoryRepository.findById(subCatId).orElseThrow(() -> new RuntimeException("SubCategory not found with ID: " + subCatId));
                    ecomSubCategories.add(ecomSubCategory);
                }
                section.setEcomSubCategories(ecomSubCategories);
            }


            // Handle SubSubCategories
            if (sectionDto.getEcomSubSubCategoryIds() != null && !sectionDto.getEcomSubSubCategoryIds().isEmpty()) {
                // Each sub-sub-category ID must resolve or the create fails.
                List<EcomSubSubCategory> ecomSubSubCategories = new ArrayList<>();
                for (Long subSubCatId : sectionDto.getEcomSubSubCategoryIds()) {
                    EcomSubSubCategory ecomSubSubCategory = ecomSubSubCategoryRepository.findById(subSubCatId).orElseThrow(() -> new RuntimeException("SubSubCategory not found with ID: " + subSubCatId));
                    ecomSubSubCategories.add(ecomSubSubCategory);
                }
                section.setEcomSubSubCategories(ecomSubSubCategories);
            }

            // The section is saved before the image components so that the saved instance can be
            // set as each component's owner below.
            SectionImplementation savedSection = sectionImplDao.createSection(section);

            // Each image component is stored through its own DAO and points at the saved section;
            // a null or empty list means the section is created without any.
            if (sectionDto.getImageComponentdto() != null && !sectionDto.getImageComponentdto().isEmpty()) {
                for (ImageComponentDto component : sectionDto.getImageComponentdto()) {
                    ImageComponent imageComponent = mapRequestToEntityforImageComponent(component);
                    imageComponent.setImplementation(savedSection);
                    imageComponentDao.createimageComponent(imageComponent);
                }
            }

            // Returns the saved entity itself, not a DTO, unlike findById and updateSection, which
            // return mapped DTOs.
            return ApplicationResponse.success("Successfully created section", savedSection);
        } catch (Exception e) {
            // Needed because the exception is caught here and never reaches Spring's transaction
            // proxy; without this the transaction would commit whatever the section and image
            // component writes had already done before the failure.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return ApplicationResponse.error("An error occurred while creating section: " + e.getMessage());
        }
    }


    /**
     * Builds a new entity from the DTO's scalar fields. A null CTA list becomes an empty list, so
     * the entity always receives a non-null ctas value; for example, two CtaDto entries yield two
     * Cta objects with the same names and URLs in the same order. Categories and image components
     * are not copied here; createSection attaches them afterwards.
     */
    public SectionImplementation mapRequestToEntity(SectionImplementationDto dto) {

        List<Cta> ctas = new ArrayList<Cta>();
        if (dto.getCtas() != null) {
            for (CtaDto ctaDto : dto.getCtas()) {
                ctas.add(new Cta(ctaDto.getName(), ctaDto.getUrl()));
            }
        }

        // Field-by-field copy: a field added to both the entity and the DTO must also be added
        // here, in mapToEntityDto and in updateRequestFromEntity for it to survive create, read
        // and update.
        return SectionImplementation.builder().id(dto.getId()).imageurl(dto.getImageurl()).formTitle(dto.getFormTitle()).sectionid(dto.getSectionid()).component(dto.getComponent()).formid(dto.getFormid()).menuKey(dto.getMenuKey()).subMenuKey(dto.getSubMenuKey()).subSubMenuKey(dto.getSubSubMenuKey()).count(dto.getCount()).limited(dto.getLimited()).formContent(dto.getFormContent()).position(dto.getPosition()).ctas(ctas).altName(dto.getAltName()).columnLeft(dto.getColumnLeft()).columnRight(dto.getColumnRight()).headingTag(dto.getHeadingTag()).alignment(dto.getAlignment()).productid(dto.getProductid()).companyname(dto.getCompanyname()).clientname(dto.getClientname()).bgcolor(dto.getBgcolor()).bgimage(dto.getBgimage()).classname(dto.getClassname()).imageCount(dto.getImageCount()).faqid(dto.getFaqid()).animation(dto.getAnimation()).carouselId(dto.getCarouselId()).productid(dto.getProductid()).propertyId(dto.getPropertyId()).title(dto.getTitle()).content(dto.getContent()).ecomProductId(dto.getEcomProductId()).videoUrl(dto.getVideoUrl()).sectionui(dto.getSectionui()).build();
    }


    /**
     * Builds an image component from its DTO, converting CTAs the same way as for sections. The
     * DTO's id is not copied, and the caller sets the owning section afterwards.
     */
    public ImageComponent mapRequestToEntityforImageComponent(ImageComponentDto dto) {

        List<Cta> ctas = new ArrayList<Cta>();
        if (dto.getCtas() != null) {
            for (CtaDto ctaDto : dto.getCtas()) {
                ctas.add(new Cta(ctaDto.getName(), ctaDto.getUrl()));
            }
        }
        return ImageComponent.builder().fileid(dto.getFileid()).imageurl(dto.getImageurl()).content(dto.getContent()).ctas(ctas).title(dto.getTitle()).altName(dto.getAltName()).build();
    }

    /**
     * Loads one section by primary key, not by sectionid, and returns it as a DTO; an unknown ID
     * comes back as an error response carrying the not-found message, with the stack trace
     * printed.
     */
    @Override
    public ApplicationResponse<?> findById(Long id) {
        try {
            // Retrieve the SectionImplementation by ID
            SectionImplementation section = sectionImplDao.findById(id).orElseThrow(() -> new RuntimeException("Section not found with ID: " + id));

            // Convert the entity to DTO
            SectionImplementationDto sectionDto = mapToEntityDto(section);

            return ApplicationResponse.success("Section fetched successfully", sectionDto);
        } catch (Exception e) {
            // The error message carries both the requested ID and the underlying exception text.
            String errorDetails = "Error fetching section with ID " + id + ": " + e.getMessage();
            e.printStackTrace();
            return ApplicationResponse.error(errorDetails);
        }
    }

    /**
     * Returns every section for a menu as DTOs. A menu with no sections gives a success response
     * with an empty list, unlike findByPropertyId and findByEcomProductId, which answer an empty
     * result with an error.
     */
    @Override
    public ApplicationResponse<?> findBymenuId(Long id) {
        try {
            // Retrieve the list of SectionImplementation entities by menuId
            List<SectionImplementation> sectionList = sectionImplDao.findByMenuId(id);

            // Convert each entity to DTO
            List<SectionImplementationDto> sectionDtoList = new ArrayList<>();
            for (SectionImplementation sectionImplementation : sectionList) {
                SectionImplementationDto dto = mapToEntityDto(sectionImplementation);
                sectionDtoList.add(dto);
            }

            return ApplicationResponse.success("Section fetched successfully", sectionDtoList);
        } catch (Exception e) {
            String errorDetails = "Error fetching section with ID " + id + ": " + e.getMessage();
            e.printStackTrace();
            return ApplicationResponse.error(errorDetails);
        }
    }

    /**
     * Same as findBymenuId but keyed on the product ID; an empty result is still a success with an
     * empty list.
     */
    @Override
    public ApplicationResponse<?> findByproductId(Long id) {
        try {
            // Retrieve the list of SectionImplementation entities by productId
            List<SectionImplementation> sectionList = sectionImplDao.findByProductid(id);

            // Convert each entity to DTO
            List<SectionImplementationDto> sectionDtoList = new ArrayList<>();
            for (SectionImplementation sectionImplementation : sectionList) {
                SectionImplementationDto dto = mapToEntityDto(sectionImplementation);
                sectionDtoList.add(dto);
            }

            return ApplicationResponse.success("Section fetched successfully", sectionDtoList);
        } catch (Exception e) {
            String errorDetails = "Error fetching section with ID " + id + ": " + e.getMessage();
            e.printStackTrace();
            return ApplicationResponse.error(errorDetails);
        }
    }


    /**
     * Resolves a file ID to its stored link and throws a RuntimeException when no file matches.
     */
    private String getUrlByFileId(Long id) {

        FileModel file = fileDAO.findById(id).orElseThrow(() -> new RuntimeException("File not found with ID: " + id));
        return file.getFilelink();

    }

    /**
     * Maps every stored section to a DTO; an exception while mapping any one of them fails the
     * whole call with an error response rather than returning a partial list.
     */
    @Override
    public ApplicationResponse<List<SectionImplementationDto>> findAll() {
        try {
            // Fetch all SectionImplementation entities from the DAO
            List<SectionImplementation> sections = sectionImplDao.findAll();

            // Convert each entity to DTO
            List<SectionImplementationDto> sectionDtos = sections.stream().map(this::mapToEntityDto).collect(Collectors.toList());
            return ApplicationResponse.success("Sections fetched successfully", sectionDtos);
        } catch (Exception e) {
            String errorDetails = "Error fetching sections: " + e.getMessage();
            e.printStackTrace();
            return ApplicationResponse.error(errorDetails);
        }
    }

    /**
     * Converts an entity into the DTO returned by reads and by updateSection. Each relation is
     * flattened: category entities become lists of their IDs, and image components become nested
     * DTOs with their own CTAs. A null collection on the entity becomes an empty list, so callers
     * never see null for these lists; for example, a section linked to main categories 2 and 7 and
     * to no property categories yields mainCategoryIds [2, 7] and propertiesMainCategoryIds [].
     */
    private SectionImplementationDto mapToEntityDto(SectionImplementation section) {

        List<CtaDto> sectionCtas = new ArrayList<CtaDto>();
        if (section.getCtas() != null) {
            for (Cta cta : section.getCtas()) {
                sectionCtas.add(new CtaDto(cta.getName(), cta.getUrl()));
            }
        }
        // Map main categories directly
        List<Long> mainCategoryIds = new ArrayList<>();
        if (section.getMainCategories() != null) {
            for (MainCategory mc : section.getMainCategories()) {
                mainCategoryIds.add(mc.getId());
            }
        }

        // Map properties main categories directly
        List<Long> propertiesMainCategoryIds = new ArrayList<>();
        if (section.getPropertyMainCategories() != null) {
            for (PropertiesMainCategory mc : section.getPropertyMainCategories()) {
                propertiesMainCategoryIds.add(mc.getId());
            }
        }

        List<Long> ecomMainCategoryIds = new ArrayList<>();
        if(section.getEcomMainCategories() != null){
            for(EcomMainCategory emc : section.getEcomMainCategories()){
                ecomMainCategoryIds.add(emc.getId());
            }
        }

        // Map subcategories directly
        List<Long> ecomSubCategoryIds = new ArrayList<>();
        if (section.getEcomSubCategories() != null) {
            for (EcomSubCategory esc : section.getEcomSubCategories()) {
                ecomSubCategoryIds.add(esc.getId());
            }
        }

        // Map sub-subcategories directly
        List<Long> ecomSubSubCategoryIds = new ArrayList<>();
        if (section.getEcomSubSubCategories() != null) {
            for (EcomSubSubCategory essc : section.getEcomSubSubCategories()) {
                ecomSubSubCategoryIds.add(essc.getId());
            }
        }

        // Unlike mapRequestToEntityforImageComponent, the outgoing DTO includes each component's
        // id.
        List<ImageComponentDto> imageComponentDtoList = new ArrayList<ImageComponentDto>();
        if (section.getImageComponent() != null) {
            for (ImageComponent component : section.getImageComponent()) {
                List<CtaDto> imageCtas = new ArrayList<CtaDto>();
                if (component.getCtas() != null) {
                    for (Cta cta : component.getCtas()) {
                        imageCtas.add(new CtaDto(cta.getName(), cta.getUrl()));
                    }
                }

                ImageComponentDto imageDto = ImageComponentDto.builder().id(component.getId()).fileid(component.getFileid()).title(component.getTitle()).imageurl(component.getImageurl()).content(component.getContent()).ctas(imageCtas).altName(component.getAltName()).build();
                imageComponentDtoList.add(imageDto);
            }
        }
        // Reverse of mapRequestToEntity, plus the ID lists and image component DTOs built above.
        return SectionImplementationDto.builder().id(section.getId()).sectionid(section.getSectionid()).imageurl(section.getImageurl()).formTitle(section.getFormTitle()).component(section.getComponent()).menuKey(section.getMenuKey()).subMenuKey(section.getSubMenuKey()).subSubMenuKey(section.getSubSubMenuKey()).count(section.getCount()).formid(section.getFormid()).limited(section.getLimited()).formContent(section.getFormContent()).ctas(sectionCtas).altName(section.getAltName()).position(section.getPosition()).imageComponentdto(imageComponentDtoList).columnLeft(section.getColumnLeft()).columnRight(section.getColumnRight()).productid(section.getProductid()).headingTag(section.getHeadingTag()).alignment(section.getAlignment()).bgcolor(section.getBgcolor()).bgimage(section.getBgimage()).imageCount(section.getImageCount())
                .classname(section.getClassname()).companyname(section.getCompanyname()).clientname(section.getClientname()).faqid(section.getFaqid()).animation(section.getAnimation()).carouselId(section.getCarouselId()).mainCategoryIds(mainCategoryIds).propertyId(section.getPropertyId()).propertiesMainCategoryIds(propertiesMainCategoryIds).title(section.getTitle()).content(section.getContent()).ecomMainCategoryIds(ecomMainCategoryIds).ecomProductId(section.getEcomProductId()).ecomSubCategoryIds(ecomSubCategoryIds).ecomSubSubCategoryIds(ecomSubSubCategoryIds).videoUrl(section.getVideoUrl()).sectionui(section.getSectionui()).build();
    }

    /**
     * Replaces a section's content in place. Scalars and CTAs are overwritten, each category
     * relation is rebuilt from the DTO's ID list, and image components are replaced when new ones
     * are sent. The entity is then saved and returned as a DTO. A missing section or an unknown
     * category ID throws and is reported as an error response.
     */
    @Override
    public ApplicationResponse<?> updateSection(Long id, SectionImplementationDto sectionDto) {
        try {
            SectionImplementation existingSection = sectionImplDao.findById(id).orElseThrow(() -> new RuntimeException("Section not found with ID: " + id));

            // Overwrites every scalar field, so a field left null in the DTO becomes null on the
            // entity instead of keeping its old value.
            updateRequestFromEntity(existingSection, sectionDto);

            // Main Categories
            if (sectionDto.getMainCategoryIds() != null) {
                // A non-null ID list replaces the relation's contents: clear it, then add each
                // resolved entity in order; for example, current [1, 2] with DTO [2, 5] ends as
                // [2, 5], and an empty DTO list ends as []. This branch calls clear() on the
                // existing collection, so it relies on the entity having a non-null one. A null
                // list also clears the relation, so leaving it out has the same effect as sending
                // an empty list.
                existingSection.getMainCategories().clear();
                for (Long mcId : sectionDto.getMainCategoryIds()) {
                    MainCategory mc = mainCategoryDao.findById(mcId).orElseThrow(() -> new RuntimeException("MainCategory not found with ID: " + mcId));
                    existingSection.getMainCategories().add(mc);
                }
            } else if (existingSection.getMainCategories() != null) {
                existingSection.getMainCategories().clear();
            }


            // Properties Main Categories
            if (sectionDto.getPropertiesMainCategoryIds() != null) {
                // Same replace-or-clear rule for property main categories.
                existingSection.getPropertyMainCategories().clear();
                for (Long mcId : sectionDto.getPropertiesMainCategoryIds()) {
                    PropertiesMainCategory mc = propertiesMainCategoryRepository.findById(mcId)
                            .orElseThrow(() -> new RuntimeException("PropertiesMainCategory not found with ID: " + mcId));
                    existingSection.getPropertyMainCategories().add(mc);
                }
            } else if (existingSection.getPropertyMainCategories() != null) {
                existingSection.getPropertyMainCategories().clear();
            }

            // EcomMainCategories
            if (sectionDto.getEcomMainCategoryIds() != null) {
                // Same replace-or-clear rule for e-commerce main categories.
                existingSection.getEcomMainCategories().clear();
                for (Long emcId : sectionDto.getEcomMainCategoryIds()) {
                    EcomMainCategory emc = ecomMainCategoryRepository.findById(emcId).orElseThrow(() -> new RuntimeException("EcomMainCategory not found with ID: " + emcId));
                    existingSection.getEcomMainCategories().add(emc);
                }
            } else if (existingSection.getEcomMainCategories() != null) {
                existingSection.getEcomMainCategories().clear();
            }

            // SubCategories
            if (sectionDto.getEcomSubCategoryIds() != null) {
                // Same replace-or-clear rule for sub-categories.
                existingSection.getEcomSubCategories().clear();
                for (Long escId : sectionDto.getEcomSubCategoryIds()) {
                    EcomSubCategory esc = ecomSubCategoryRepository.findById(escId).orElseThrow(() -> new RuntimeException("EcomSubCategory not found with ID: " + escId));
                    existingSection.getEcomSubCategories().add(esc);
                }
            } else if (existingSection.getEcomSubCategories() != null) {
                existingSection.getEcomSubCategories().clear();
            }

            // SubSubCategories
            if (sectionDto.getEcomSubSubCategoryIds() != null) {
                // Same replace-or-clear rule for sub-sub-categories.
                existingSection.getEcomSubSubCategories().clear();
                for (Long esscId : sectionDto.getEcomSubSubCategoryIds()) {
                    EcomSubSubCategory essc = ecomSubSubCategoryRepository.findById(esscId).orElseThrow(() -> new RuntimeException("EcomSubSubCategory not found with ID: " + esscId));
                    existingSection.getEcomSubSubCategories().add(essc);
                }
            } else if (existingSection.getEcomSubSubCategories() != null) {
                existingSection.getEcomSubSubCategories().clear();
            }


            // Image Components
            if (sectionDto.getImageComponentdto() != null && !sectionDto.getImageComponentdto().isEmpty()) {
                // Image components change only when a non-empty list arrives: this section's old
                // components are deleted first, then each DTO is saved as a new component owned by
                // this section, so the stored set matches the list sent. A null or empty list
                // leaves the existing components as they are.
                imageComponentDao.deleteByImplementationId(id);

                // Components are saved in the order of the incoming list.
                for (int i = 0; i < sectionDto.getImageComponentdto().size(); i++) {
                    ImageComponentDto componentDto = sectionDto.getImageComponentdto().get(i);
                    ImageComponent component = mapRequestToEntityforImageComponent(componentDto);
                    component.setImplementation(existingSection);
                    imageComponentDao.createimageComponent(component);
                }
            }

            // Save Updated Section
            SectionImplementation updated = sectionImplDao.updateSection(existingSection);

            // Map to DTO and Return
            SectionImplementationDto responseDto = mapToEntityDto(updated);
            // The response DTO is built from the entity the DAO returned after saving, not echoed
            // from the request.
            return ApplicationResponse.success("Section updated successfully", responseDto);

        } catch (Exception e) {
            e.printStackTrace();
            return ApplicationResponse.error("Error updating section with ID " + id + ": " + e.getMessage());
        }
    }




    /**
     * Copies every scalar field of the DTO onto the existing entity, including sectionid and
     * component, which are taken as sent; the builder check in createSection applies only to
     * creation. The entity's id and its relations are left untouched. A null CTA list sets ctas to
     * null here, whereas mapRequestToEntity stores an empty list; a non-null list is converted
     * entry by entry and replaces the old CTAs.
     */
    private void updateRequestFromEntity(SectionImplementation sectionImplementation, SectionImplementationDto sectionDto) {

        sectionImplementation.setFormTitle(sectionDto.getFormTitle());
        sectionImplementation.setAnimation(sectionDto.getAnimation());
        sectionImplementation.setComponent(sectionDto.getComponent());
        sectionImplementation.setMenuKey(sectionDto.getMenuKey());
        sectionImplementation.setSubSubMenuKey(sectionDto.getSubSubMenuKey());
        sectionImplementation.setSubMenuKey(sectionDto.getSubMenuKey());
        sectionImplementation.setMenuKey(sectionDto.getMenuKey());
        sectionImplementation.setFormContent(sectionDto.getFormContent());
        sectionImplementation.setFormid(sectionDto.getFormid());
        sectionImplementation.setPosition(sectionDto.getPosition());
        sectionImplementation.setAltName(sectionDto.getAltName());
        sectionImplementation.setSectionid(sectionDto.getSectionid());
        sectionImplementation.setLimited(sectionDto.getLimited());
        sectionImplementation.setProductid(sectionDto.getProductid());
        sectionImplementation.setCarouselId(sectionDto.getCarouselId());
        sectionImplementation.setImageurl(sectionDto.getImageurl());
        sectionImplementation.setCount(sectionDto.getCount());
        sectionImplementation.setColumnLeft(sectionDto.getColumnLeft());
        sectionImplementation.setColumnRight(sectionDto.getColumnRight());
        sectionImplementation.setAlignment(sectionDto.getAlignment());
        sectionImplementation.setHeadingTag(sectionDto.getHeadingTag());
        sectionImplementation.setCompanyname(sectionDto.getCompanyname());
        sectionImplementation.setClientname(sectionDto.getClientname());
        sectionImplementation.setImageCount(sectionDto.getImageCount());
        sectionImplementation.setBgcolor(sectionDto.getBgcolor());
        sectionImplementation.setBgimage(sectionDto.getBgimage());
        sectionImplementation.setClassname(sectionDto.getClassname());
        sectionImplementation.setFaqid(sectionDto.getFaqid());
        sectionImplementation.setTitle(sectionDto.getTitle());
        sectionImplementation.setContent(sectionDto.getContent());
        sectionImplementation.setPropertyId(sectionDto.getPropertyId());
        sectionImplementation.setEcomProductId(sectionDto.getEcomProductId());
        sectionImplementation.setVideoUrl(sectionDto.getVideoUrl());
        sectionImplementation.setSectionui(sectionDto.getSectionui());

        // Set the mapped CTAs
        List<Cta> ctaList = sectionDto.getCtas() == null ? null : sectionDto.getCtas().stream().map(dto -> new Cta(dto.getName(), dto.getUrl())).collect(Collectors.toList());
        sectionImplementation.setCtas(ctaList);

        //Assign new Property Id
        sectionImplementation.setPropertyId(sectionDto.getPropertyId());

    }

    /**
     * Deletes a section by primary key together with its image components. The components are
     * deleted one by one before the section row, since each one references the section through its
     * implementation link. An unknown ID is reported as an error response.
     */
    @Override
    public ApplicationResponse<?> deleteSection(Long id) {
        try {
            // Find the SectionImplementation entity by ID
            SectionImplementation section = sectionImplDao.findById(id).orElseThrow(() -> new RuntimeException("Section not found with ID: " + id));

            // Delete associated ImageComponent objects
            if (section.getImageComponent() != null && !section.getImageComponent().isEmpty()) {
                for (ImageComponent component : section.getImageComponent()) {
                    imageComponentDao.deleteById(component.getId());
                }
            }

            // Delete the SectionImplementation entity
            sectionImplDao.deleteById(id);

            return ApplicationResponse.success("Section and associated image components deleted successfully", null);
        } catch (Exception e) {
            String errorDetails = "Error deleting section with ID " + id + ": " + e.getMessage();
            e.printStackTrace();
            return ApplicationResponse.error(errorDetails);
        }
    }


    /**
     * Deletes every section that findByMenuId returns for this key, removing each section's image
     * components before the section, as deleteSection does. Finding no section counts as a
     * failure: the thrown exception becomes an error response rather than a success with nothing
     * deleted.
     */
    @Override
    public ApplicationResponse<?> deleteByMenuKey(Long menuKey) {
        try {
            List<SectionImplementation> sections = sectionImplDao.findByMenuId(menuKey);
            if (sections.isEmpty()) {
                throw new RuntimeException("No sections found with menuKey: " + menuKey);
            }

            for (SectionImplementation section : sections) {
                // Delete associated ImageComponents
                if (section.getImageComponent() != null && !section.getImageComponent().isEmpty()) {
                    for (ImageComponent component : section.getImageComponent()) {
                        imageComponentDao.deleteById(component.getId());
                    }
                }
                // Delete the section
                sectionImplDao.deleteById(section.getId());
            }

            return ApplicationResponse.success("All sections and associated image components deleted successfully for menuKey: " + menuKey, null);
        } catch (Exception e) {
            String errorDetails = "Error deleting sections with menuKey " + menuKey + ": " + e.getMessage();
            e.printStackTrace();
            return ApplicationResponse.error(errorDetails);
        }
    }

    // Product Deleting
    @Override
    public ApplicationResponse<?> deleteByProductid(Long productid) {
        // Same flow as deleteByMenuKey, keyed on the product ID: no match is an error; otherwise
        // each section's image components are deleted before the section itself.
        try {
            List<SectionImplementation> sections = sectionImplDao.findByProductid(productid);
            if (sections.isEmpty()) {
                throw new RuntimeException("No sections found with product: " + productid);
            }

            for (SectionImplementation section : sections) {
                // Delete associated ImageComponents
                if (section.getImageComponent() != null && !section.getImageComponent().isEmpty()) {
                    for (ImageComponent component : section.getImageComponent()) {
                        imageComponentDao.deleteById(component.getId());
                    }
                }
                // Delete the section
                sectionImplDao.deleteById(section.getId());
            }

            return ApplicationResponse.success("All sections and associated image components deleted successfully for product: " + productid, null);
        } catch (Exception e) {
            String errorDetails = "Error deleting sections with product " + productid + ": " + e.getMessage();
            e.printStackTrace();
            return ApplicationResponse.error(errorDetails);
        }
    }

    /**
     * Returns the sections tied to a property as DTOs; unlike findBymenuId, an empty result is an
     * error response, not an empty success.
     */
    @Override
    public ApplicationResponse<List<SectionImplementationDto>> findByPropertyId(Long id) {
        try {
            // Retrieve the list of SectionImplementation entities by propertyId
            List<SectionImplementation> sectionList = sectionImplDao.findByPropertyId(id);

            if(sectionList.isEmpty()){
                return ApplicationResponse.error("SectionImplementation is not found");
            }

            List<SectionImplementationDto> sectionDtoList = sectionList.stream().map(this::mapToEntityDto).collect(Collectors.toList());

            return ApplicationResponse.success("Section fetched successfully", sectionDtoList);
        } catch (Exception e) {
            String errorDetails = "Error fetching section with ID " + id + ": " + e.getMessage();
            e.printStackTrace();
            return ApplicationResponse.error(errorDetails);
        }
    }

    /**
     * Same as findByPropertyId but keyed on the e-commerce product ID, and it also treats no match
     * as an error.
     */
    @Override
    public ApplicationResponse<List<SectionImplementationDto>> findByEcomProductId(Long id) {
        try {
            // Retrieve the list of SectionImplementation entities by ecomProductId
            List<SectionImplementation> sectionList = sectionImplDao.findByEcomProductId(id);

            if(sectionList.isEmpty()){
                return ApplicationResponse.error("SectionImplementation is not found");
            }

            List<SectionImplementationDto> sectionDtoList = sectionList.stream().map(this::mapToEntityDto).collect(Collectors.toList());

            return ApplicationResponse.success("Section fetched successfully", sectionDtoList);
        } catch (Exception e) {
            String errorDetails = "Error fetching section with ID " + id + ": " + e.getMessage();
            e.printStackTrace();
            return ApplicationResponse.error(errorDetails);
        }
    }
}
