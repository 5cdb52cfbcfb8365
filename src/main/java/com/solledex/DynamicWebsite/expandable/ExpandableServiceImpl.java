/*
 * Turns Expandable requests into DAO calls and wraps each outcome in an ApplicationResponse.
 * Incoming DTOs go through the mapper into entities before saving, and reads map entities back to
 * DTOs on the way out. Create and update hand the saved entity itself to the caller. Every method
 * catches any exception and returns it as an error response, so callers get a response object
 * rather than a thrown exception. Updating loads the stored entity first and saves it back through
 * the same DAO method that creation uses.
 */
package com.solledex.DynamicWebsite.expandable;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class ExpandableServiceImpl implements ExpandableService {
    private final ExpandableDao expandableDao;
    private final ExpandableMapper expandableMapper;

    @Override
    public ApplicationResponse<Expandable> createExpandable(ExpandableDto expandableDto) {

        try {
            Expandable expandable = expandableMapper.mapRequestToEntity(expandableDto);
            // The value returned by the DAO goes into the response, not the mapped input, so
            // callers see whatever the save produced.
            Expandable saveExpandable = expandableDao.createExpandable(expandable);
            return ApplicationResponse.success("Successfully createExpandable", saveExpandable);

        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while createExpandable" + e.getMessage());
        }

    }

    @Override
    public ApplicationResponse<List<ExpandableDto>> findAll() {

        try {
            List<Expandable> expandables = expandableDao.findAll();
            // An empty table is reported as an error with the not-found message rather than as a
            // successful empty list.
            if (expandables.isEmpty()) {
                return ApplicationResponse.error("Expandable id not Found");

            }
            List<ExpandableDto> expandableDtos = expandables.stream()
                    .map(expandableMapper::mapEntityToDto)
                    .collect(Collectors.toList());
            return ApplicationResponse.success("Successfully findAll Expandable", expandableDtos);

        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findAll Expandable" + e.getMessage());
        }

    }

    @Override
    public ApplicationResponse<ExpandableDto> findById(Long id) {

        try {
            Optional<Expandable> optional = expandableDao.findById(id);
            // A missing id ends here with an error response, so the mapper only ever receives a
            // loaded entity.
            if (!optional.isPresent()) {
                return ApplicationResponse.error("Expandable id not Found");
            }
            ExpandableDto expandableDto = expandableMapper.mapEntityToDto(optional.get());
            return ApplicationResponse.success("Successfully find Expandable id", expandableDto);

        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findById Expandable" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<Expandable> updateById(ExpandableDto expandableDto, Long id) {

        try {
            Optional<Expandable> optional = expandableDao.findById(id);
            // The Optional is unwrapped without a presence check; when no row has this id, get()
            // throws and the catch below returns the error response.
            Expandable existing = optional.get();
            existing.setName(expandableDto.getName());
            // Clearing and refilling the existing collection keeps the same list instance on the
            // entity instead of replacing it with the mapped list.
            existing.getFaqs().clear();
            existing.getFaqs()
                    .addAll(expandableDto.getFaqs()
                            .stream()
                            .map(expandableMapper::mapToEntityFaq)
                            .collect(Collectors.toList()));

            // The DAO's create method also saves the changed entity.
            Expandable saveExpandable = expandableDao.createExpandable(existing);
            return ApplicationResponse.success("Successfully update Expandable id", saveExpandable);

        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update Expandable" + e.getMessage());
        }

    }

    @Override
    public ApplicationResponse<Expandable> deleteById(Long id) {

        try {
            Optional<Expandable> existExpandable = expandableDao.findById(id);
            if (existExpandable.isEmpty()) {
                return ApplicationResponse.error("Expandable id not Found");
            }
            // Deletion receives the loaded entity rather than the id, so the lookup above decides
            // the not-found case.
            expandableDao.delete(existExpandable.get());
            return ApplicationResponse.success("Successfully delete Expandable id", null);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete Expandable" + e.getMessage());
        }
    }
}
