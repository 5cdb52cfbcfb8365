/*
 * Implements form CRUD by delegating storage to FormCreationDao and converting between
 * FormCreation entities and FormCreationDto, including nested tags and their key-value pairs.
 * Every public method catches any exception and returns ApplicationResponse.error with its message
 * instead of throwing. Create and update both reject a WhatsApp-enabled form with no non-blank
 * template name before writing anything. Update loads the stored entity, overwrites its fields,
 * replaces its tags and saves it through the same DAO call that create uses.
 */
package com.solledex.DynamicWebsite.formCreation;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class FormCreationServiceImpl implements FormCreationService {

    private final FormCreationDao formCreationDao;

    @Override
    public ApplicationResponse<FormCreationDto> createForm(FormCreationDto formCreationDto) {
        try {
            // Both getters read the one field, and Boolean.TRUE.equals treats null as off, so a
            // null flag never demands a template.
            Boolean isWhatsApp = Boolean.TRUE.equals(formCreationDto.getIsWhatsppMessaing()) ||
                                 Boolean.TRUE.equals(formCreationDto.getIsWhatsappMessaging());
            String template = formCreationDto.getTemplateName();

            // The trim means a template of "   " is rejected just like null or "" whenever the
            // flag is on.
            if (Boolean.TRUE.equals(isWhatsApp) && (template == null || template.trim().isEmpty())) {
                return ApplicationResponse.error("Template name is required when WhatsApp messaging is enabled");
            }

            // mapRequestToEntity sets no id or timestamps, so the returned DTO takes those from
            // the entity the DAO hands back.
            FormCreation formCreation = mapRequestToEntity(formCreationDto);
            FormCreation savedForm = formCreationDao.createForm(formCreation);
            return ApplicationResponse.success("Form created successfully", mapToDto(savedForm));
        } catch (Exception e) {
            return ApplicationResponse.error("Error creating form: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<List<FormCreationDto>> findAll() {
        try {
            List<FormCreation> forms = formCreationDao.findAll();
            // An empty store comes back as an error response, not as a success carrying an empty
            // list.
            if (forms.isEmpty()) {
                return ApplicationResponse.error("No forms found");
            }
            List<FormCreationDto> dtos = forms.stream()
                    .map(this::mapToDto)
                    .collect(Collectors.toList());
            return ApplicationResponse.success("All forms fetched successfully", dtos);
        } catch (Exception e) {
            return ApplicationResponse.error("Error fetching forms: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<FormCreationDto> findById(Long id) {
        try {
            Optional<FormCreation> optional = formCreationDao.findById(id);
            // A missing id yields an error naming it, for example "Form not found with ID: 7".
            if (optional.isEmpty()) {
                return ApplicationResponse.error("Form not found with ID: " + id);
            }
            return ApplicationResponse.success("Form found", mapToDto(optional.get()));
        } catch (Exception e) {
            return ApplicationResponse.error("Error fetching form: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<FormCreationDto> updateForm(Long id, FormCreationDto formCreationDto) {
        try {
            // Existence is checked before validation, so an unknown id reports not-found even if
            // the template is also missing.
            Optional<FormCreation> optional = formCreationDao.findById(id);
            if (optional.isEmpty()) {
                return ApplicationResponse.error("Form not found with ID: " + id);
            }

            Boolean isWhatsApp = Boolean.TRUE.equals(formCreationDto.getIsWhatsppMessaing()) ||
                                 Boolean.TRUE.equals(formCreationDto.getIsWhatsappMessaging());
            String template = formCreationDto.getTemplateName();

            if (Boolean.TRUE.equals(isWhatsApp) && (template == null || template.trim().isEmpty())) {
                return ApplicationResponse.error("Template name is required when WhatsApp messaging is enabled");
            }

            FormCreation existing = optional.get();
            // Fields are copied unconditionally, so a null in the DTO overwrites the stored value;
            // this is a full replacement, not a partial patch.
            existing.setFormname(formCreationDto.getFormname());
            existing.setDescription(formCreationDto.getDescription());
            existing.setStatus(formCreationDto.getStatus());
            // Prefers the misspelled getter and falls back to the other; since both read the same
            // field, the stored flag becomes the DTO's value, null included.
            existing.setIsWhatsppMessaing(
                formCreationDto.getIsWhatsppMessaing() != null
                    ? formCreationDto.getIsWhatsppMessaing()
                    : formCreationDto.getIsWhatsappMessaging()
            );
            existing.setTemplateName(template);
            // The entity's own list is cleared and refilled rather than replaced, so it keeps the
            // same collection instance. Tags are rebuilt from the DTO with their given ids, and a
            // null tag list leaves the form with none.
            existing.getFormTags().clear();
            if (formCreationDto.getFormTags() != null) {
                existing.getFormTags().addAll(
                    formCreationDto.getFormTags().stream().map(this::mapToEntityTag).collect(Collectors.toList())
                );
            }

            // createForm is reused to persist the modified entity, which already carries its id.
            FormCreation updated = formCreationDao.createForm(existing);
            return ApplicationResponse.success("Form updated successfully", mapToDto(updated));
        } catch (Exception e) {
            return ApplicationResponse.error("Error updating form: " + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<String> deleteForm(Long id) {
        try {
            Optional<FormCreation> optional = formCreationDao.findById(id);
            if (optional.isEmpty()) {
                return ApplicationResponse.error("Form not found with ID: " + id);
            }
            // Deletes the loaded entity rather than deleting by id, and on success the payload is
            // null.
            formCreationDao.delete(optional.get());
            return ApplicationResponse.success("Form deleted successfully", null);
        } catch (Exception e) {
            return ApplicationResponse.error("Error deleting form: " + e.getMessage());
        }
    }

    /**
     * Builds a new, unsaved entity from a request without setting id, createdAt or lastModified; a
     * null tag list becomes an empty ArrayList.
     */
    private FormCreation mapRequestToEntity(FormCreationDto dto) {
        String template = dto.getTemplateName();
        return FormCreation.builder()
                .formname(dto.getFormname())
                .description(dto.getDescription())
                .status(dto.getStatus())
                .isWhatsppMessaing(
                    dto.getIsWhatsppMessaing() != null
                        ? dto.getIsWhatsppMessaing()
                        : dto.getIsWhatsappMessaging()
                )
                .templateName(template)
                .formTags(dto.getFormTags() != null ?
                    dto.getFormTags().stream().map(this::mapToEntityTag).collect(Collectors.toList()) :
                    new ArrayList<>())
                .build();
    }

    /**
     * Copies every entity field, id and timestamps included, into a new DTO. The flag goes through
     * the builder method of the single field, so both DTO getters return it. A null tag list maps
     * to an empty list, so DTOs built here never carry null tags.
     */
    private FormCreationDto mapToDto(FormCreation form) {
        return FormCreationDto.builder()
                .id(form.getId())
                .formname(form.getFormname())
                .description(form.getDescription())
                .status(form.getStatus())
                .createdAt(form.getCreatedAt())
                .lastModified(form.getLastModified())
                .isWhatsppMessaing(form.getIsWhatsppMessaing())
                .templateName(form.getTemplateName())
                .formTags(form.getFormTags() != null ?
                    form.getFormTags().stream().map(this::mapToDtoTag).collect(Collectors.toList()) :
                    new ArrayList<>())
                .build();
    }

    /**
     * Keeps the DTO's tag id, so a tag sent back with its id maps to an entity with that same id;
     * null keyValues become an empty list.
     */
    private FormTag mapToEntityTag(FormTagDto dto) {
        return FormTag.builder()
                .id(dto.getId())
                .label(dto.getLabel())
                .customlabel(dto.getCustomlabel())
                .alignment(dto.getAlignment())
                .keyValues(dto.getKeyValues() != null ?
                    dto.getKeyValues().stream().map(this::mapToEntityKeyValue).collect(Collectors.toList()) :
                    new ArrayList<>())
                .build();
    }

    private FormTagDto mapToDtoTag(FormTag tag) {
        return FormTagDto.builder()
                .id(tag.getId())
                .label(tag.getLabel())
                .customlabel(tag.getCustomlabel())
                .alignment(tag.getAlignment())
                .keyValues(tag.getKeyValues() != null ?
                    tag.getKeyValues().stream().map(this::mapToDtoKeyValue).collect(Collectors.toList()) :
                    new ArrayList<>())
                .build();
    }

    /**
     * Pairs are rebuilt with two-argument constructors in both directions, so only keyname and
     * value cross over.
     */
    private KeyValue mapToEntityKeyValue(KeyValueDto dto) {
        return new KeyValue(dto.getKeyname(), dto.getValue());
    }

    private KeyValueDto mapToDtoKeyValue(KeyValue kv) {
        return new KeyValueDto(kv.getKeyname(), kv.getValue());
    }
}
