/*
 * Implements the section operations by converting between SectionDto and SectionStructure and
 * persisting through SectionDao, with FileDAO used to attach uploaded files to a newly created
 * section. Every public method catches any exception and returns an error ApplicationResponse
 * carrying the exception message, and not-found or empty results become error responses as well.
 * Update and delete look the section up first, so a missing id returns an error before any write
 * is attempted.
 */
package com.solledex.DynamicWebsite.sectionPage;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.imageUpload.FileDAO;
import com.solledex.DynamicWebsite.imageUpload.FileModel;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@AllArgsConstructor
public class SectionServiceImpl implements SectionService {

    private final SectionDao sectionDao;
    /**
     * Used only by createSection, to point uploaded file records at the section that was just
     * saved.
     */
    private final FileDAO fileDAO;

    @Override
    public ApplicationResponse<SectionStructure> createSection(SectionDto sectionDto) {
        try {
            SectionStructure section = mapRequestToEntity(sectionDto);
            // Saving first gives the section the id that the file records below are pointed at.
            SectionStructure savedSection = sectionDao.createSection(section);

            // Link the uploaded files to the newly created section
            List<Long> fileIds = sectionDto.getFileIds();
            if (fileIds != null && !fileIds.isEmpty()) {
                for (Long fileId : fileIds) {
                    // A null lookup result skips that id instead of failing the create, so for
                    // fileIds [4, 9] with no record for 9 only file 4 is relinked; each file is
                    // saved on its own.
                    FileModel fileModel = fileDAO.getByFileid(fileId);
                    if (fileModel != null) {
                        fileModel.setSectionimplid(savedSection.getId());
                        fileDAO.save(fileModel);
                    }
                }
            }

            return ApplicationResponse.success("Successfully created Section", savedSection);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while creating Section: " + e.getMessage());
        }
    }

    /**
     * Copies the request's display fields into a fresh entity with no id given; fileIds,
     * fileLinks, button, position and sectionid are not carried over.
     */
    private SectionStructure mapRequestToEntity(SectionDto sectionDto) {
        return SectionStructure.builder()
                .imageKey(sectionDto.getImageKey())
                .contentKey(sectionDto.getContentKey())
                .pointersKey(sectionDto.getPointersKey())
                .title(sectionDto.getTitle())
                .image(sectionDto.getImage())
                .sectionname(sectionDto.getSectionname())
                .titlekey(sectionDto.getTitlekey())
                .buttonkey(sectionDto.getButtonkey())
                .ctaName(sectionDto.getCtaName())
                .ctaUrl(sectionDto.getCtaUrl())
                .component(sectionDto.getComponent())
                .menuKey(sectionDto.getMenuKey())
                .altName(sectionDto.getAltName())
                .content(sectionDto.getContent())
                .build();
    }

    @Override
    public ApplicationResponse<List<SectionDto>> findAll() {
        try {
            List<SectionStructure> sections = sectionDao.findAll();

            // An empty or null result is reported as an error rather than a successful empty list,
            // so callers must read that error as "no sections".
            if (sections == null || sections.isEmpty()) {
                return ApplicationResponse.error("No sections found");
            }

            // Each entity goes through the same mapping as findById, so both reads return DTOs of
            // the same shape.
            List<SectionDto> sectionDtoList = sections.stream()
                    .map(this::mapToEntityDto)
                    .collect(Collectors.toList());

            return ApplicationResponse.success("Successfully fetched all sections", sectionDtoList);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while fetching all sections: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<SectionDto> findById(Long id) {
        try {
            Optional<SectionStructure> optional = sectionDao.findById(id);

            // An unknown id gives an error response rather than a success with a null payload.
            if (optional.isPresent()) {
                SectionDto sectionDto = mapToEntityDto(optional.get());
                return ApplicationResponse.success("Successfully find by Section id", sectionDto);
            }
            return ApplicationResponse.error("Section not found");
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find by Section id" + e.getMessage());
        }
    }

    /**
     * Copies entity fields onto a new DTO, including the id; fileIds, fileLinks, button, position
     * and sectionid are never set here, so they stay null in the result.
     */
    private SectionDto mapToEntityDto(SectionStructure section) {
        SectionDto dto = new SectionDto();
        dto.setId(section.getId());
        dto.setSectionname(section.getSectionname());
        dto.setTitlekey(section.getTitlekey());
        dto.setImageKey(section.getImageKey());
        dto.setContentKey(section.getContentKey());
        dto.setPointersKey(section.getPointersKey());
        dto.setTitle(section.getTitle());
        dto.setImage(section.getImage());
        dto.setButtonkey(section.getButtonkey());
        dto.setCtaName(section.getCtaName());
        dto.setCtaUrl(section.getCtaUrl());
        dto.setComponent(section.getComponent());
        dto.setMenuKey(section.getMenuKey());
        dto.setAltName(section.getAltName());
        dto.setContent(section.getContent());
        return dto;
    }

    @Override
    public ApplicationResponse<SectionStructure> updateById(SectionDto sectionDto, Long id) {
        try {
            Optional<SectionStructure> optional = sectionDao.findById(id);
            // Loading the existing entity first keeps its id, so the save below writes back to
            // that section; a missing id returns before any write.
            if (optional.isEmpty()) {
                return ApplicationResponse.error("Section id is not found");
            }
            SectionStructure section = optional.get();
            // Mutates the loaded entity in place before it is handed to the DAO.
            updateRequestFromEntity(section, sectionDto);
            SectionStructure saveSection = sectionDao.updateById(section);
            return ApplicationResponse.success("Successfully update by Section id", saveSection);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update by Section id" + e.getMessage());

        }
    }

    /**
     * Overwrites every mapped field with the request value without null checks, so a field omitted
     * from the request, such as an absent title, is set to null on the stored section; fileIds are
     * not relinked on update.
     */
    private void updateRequestFromEntity(SectionStructure section, SectionDto sectionDto) {
        section.setContentKey(sectionDto.getContentKey());
        section.setImageKey(sectionDto.getImageKey());
        section.setPointersKey(sectionDto.getPointersKey());
        section.setTitle(sectionDto.getTitle());
        section.setImage(sectionDto.getImage());
        section.setSectionname(sectionDto.getSectionname());
        section.setTitlekey(sectionDto.getTitlekey());
        section.setButtonkey(sectionDto.getButtonkey());
        section.setContent(sectionDto.getContent());
        section.setCtaName(sectionDto.getCtaName());
        section.setCtaUrl(sectionDto.getCtaUrl());
        section.setComponent(sectionDto.getComponent());
        section.setAltName(sectionDto.getAltName());
        section.setMenuKey(sectionDto.getMenuKey());
        section.setContent(sectionDto.getContent());
    }

    @Override
    public ApplicationResponse<SectionStructure> deleteById(Long id) {
        try {
            Optional<SectionStructure> optional = sectionDao.findById(id);
            // Checking existence first turns an unknown id into a not-found error instead of
            // leaving the outcome to the DAO's delete.
            if (optional.isEmpty()) {
                return ApplicationResponse.error("Section id is not found");
            }
            sectionDao.deleteById(id);

            // The success payload is null because the deleted entity is not returned.
            return ApplicationResponse.success("Successfully delete by Section id", null);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete by Section id" + e.getMessage());


        }
    }

}
