/*
 * Implements form CRUD by mapping DTOs to entities, sending them to the DAO, and mapping the
 * results back. Every public method catches any exception and returns an error
 * ApplicationResponse, so no exception reaches callers. Update loads the stored form, overwrites
 * its fields and replaces its tag list in place before saving through the same DAO call that
 * create uses. The private mappers work downward from form to tags to key-value pairs. Each one
 * swaps a null list for an empty one, so the returned DTOs never have null tag or key-value lists.
 */
package com.solledex.DynamicWebsite.ecomBuilder;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class EcomFormCreationServiceImpl implements EcomFormCreationService{

    /**
     * Final, so Lombok's RequiredArgsConstructor adds it to the constructor that Spring uses for
     * injection.
     */
    private final EcomFormCreationDao formCreationDao;

    @Override
    public ApplicationResponse<EcomFormCreationDto> createForm(EcomFormCreationDto formCreationDto) {
        try {
            // The DTO's form id is not copied, so a client-supplied id is ignored here; tag ids
            // inside the DTO are still copied by mapToEntityTag.
            EcomFormCreation formCreation = mapRequestToEntity(formCreationDto);
            // The saved entity returned by the DAO is mapped, not the input, so any values set
            // during saving appear in the response.
            EcomFormCreation savedForm = formCreationDao.createForm(formCreation);
            return ApplicationResponse.success("Form created successfully", mapToDto(savedForm));
        } catch (Exception e) {
            // A null DTO gives a NullPointerException in the mapper and ends up here as an error
            // response with that exception's message.
            return ApplicationResponse.error("Error creating form: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<List<EcomFormCreationDto>> findAll() {
        try {
            List<EcomFormCreation> forms = formCreationDao.findAll();
            // An empty table is reported as an error response, not as a success with an empty
            // list.
            if (forms.isEmpty()) {
                return ApplicationResponse.error("No forms found");
            }
            List<EcomFormCreationDto> dtos = forms.stream()
                    .map(this::mapToDto)
                    .collect(Collectors.toList());
            return ApplicationResponse.success("All forms fetched successfully", dtos);
        } catch (Exception e) {
            return ApplicationResponse.error("Error fetching forms: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<EcomFormCreationDto> findById(Long id) {
        try {
            Optional<EcomFormCreation> optional = formCreationDao.findById(id);
            if (optional.isEmpty()) {
                return ApplicationResponse.error("Form not found with ID: " + id);
            }
            return ApplicationResponse.success("Form found", mapToDto(optional.get()));
        } catch (Exception e) {
            return ApplicationResponse.error("Error fetching form: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<EcomFormCreationDto> updateForm(Long id, EcomFormCreationDto formCreationDto) {
        try {
            Optional<EcomFormCreation> optional = formCreationDao.findById(id);
            if (optional.isEmpty()) {
                return ApplicationResponse.error("Form not found with ID: " + id);
            }

            EcomFormCreation existing = optional.get();
            // These three setters copy the DTO values even when they are null. A DTO that carries
            // only formname therefore sets description and status to null on the entity.
            existing.setFormname(formCreationDto.getFormname());
            existing.setDescription(formCreationDto.getDescription());
            existing.setStatus(formCreationDto.getStatus());

            // Creating the list when it is null stops the clear and addAll below from throwing.
            if (existing.getFormTags() == null) existing.setFormTags(new ArrayList<>());
            // The entity's existing list is cleared and refilled rather than replaced, so stored
            // tags left out of the DTO are dropped from it.
            existing.getFormTags().clear();

            // With null tags in the DTO the list stays empty. For example, a stored form with tags
            // A and B ends with no tags.
            if (formCreationDto.getFormTags() != null) {
                existing.getFormTags().addAll(
                        formCreationDto.getFormTags().stream()
                                .map(this::mapToEntityTag)
                                .collect(Collectors.toList())
                );
            }

            // Update saves through createForm, the same DAO call used for new forms.
            EcomFormCreation updated = formCreationDao.createForm(existing);
            return ApplicationResponse.success("Form updated successfully", mapToDto(updated));
        } catch (Exception e) {
            return ApplicationResponse.error("Error updating form: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<String> deleteForm(Long id) {
        try {
            Optional<EcomFormCreation> optional = formCreationDao.findById(id);
            if (optional.isEmpty()) {
                return ApplicationResponse.error("Form not found with ID: " + id);
            }

            formCreationDao.delete(optional.get());
            // Success carries no data, so the payload is null.
            return ApplicationResponse.success("Form deleted successfully", null);
        } catch (Exception e) {
            return ApplicationResponse.error("Error deleting form: " + e.getMessage());
        }
    }

    /**
     * Leaves the form id unset. Null tags become an empty list, so the entity always gets a
     * non-null collection.
     */
    private EcomFormCreation mapRequestToEntity(EcomFormCreationDto dto) {
        return EcomFormCreation.builder()
                .formname(dto.getFormname())
                .description(dto.getDescription())
                .status(dto.getStatus())
                .formTags(dto.getFormTags() != null ?
                        dto.getFormTags().stream()
                                .map(this::mapToEntityTag)
                                .collect(Collectors.toList()) :
                        new ArrayList<>())
                .build();
    }

    /**
     * A stored form with null tags is returned with an empty tag list.
     */
    private EcomFormCreationDto mapToDto(EcomFormCreation form) {
        return EcomFormCreationDto.builder()
                .id(form.getId())
                .formname(form.getFormname())
                .description(form.getDescription())
                .status(form.getStatus())
                .formTags(form.getFormTags() != null ?
                        form.getFormTags().stream()
                                .map(this::mapToDtoTag)
                                .collect(Collectors.toList()) :
                        new ArrayList<>())
                .build();
    }

    /**
     * The tag id is taken from the DTO as it stands. A tag sent without an id has a null id here,
     * and IDENTITY generation applies to it on insert.
     */
    private EcomFormTag mapToEntityTag(EcomFormTagDto dto) {
        return EcomFormTag.builder()
                .id(dto.getId())
                .label(dto.getLabel())
                .customlabel(dto.getCustomlabel())
                .alignment(dto.getAlignment())
                .keyValues(dto.getKeyValues() != null ?
                        dto.getKeyValues().stream()
                                .map(this::mapToEntityKeyValue)
                                .collect(Collectors.toList()) :
                        new ArrayList<>())
                .build();
    }

    private EcomFormTagDto mapToDtoTag(EcomFormTag tag) {
        return EcomFormTagDto.builder()
                .id(tag.getId())
                .label(tag.getLabel())
                .customlabel(tag.getCustomlabel())
                .alignment(tag.getAlignment())
                .keyValues(tag.getKeyValues() != null ?
                        tag.getKeyValues().stream()
                                .map(this::mapToDtoKeyValue)
                                .collect(Collectors.toList()) :
                        new ArrayList<>())
                .build();
    }

    /**
     * The constructor takes arguments by position, so the order here must be keyname first, then
     * value.
     */
    private EcomKeyValue mapToEntityKeyValue(EcomKeyValueDto dto) {
        return new EcomKeyValue(dto.getKeyname(), dto.getValue());
    }

    private EcomKeyValueDto mapToDtoKeyValue(EcomKeyValue kv) {
        return new EcomKeyValueDto(kv.getKeyname(), kv.getValue());
    }
}
