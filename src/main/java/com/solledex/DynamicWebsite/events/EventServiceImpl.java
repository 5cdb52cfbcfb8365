/*
 * Implements event CRUD on top of EventDao, validating input with EventValidation and converting
 * between EventDto and Event. Create and update both validate the request, copy the DTO fields
 * onto an entity with status forced to true, then save through eventDao.createEvent. Each public
 * method wraps its work in a try block. Validation or persistence exceptions therefore come back
 * as error responses whose text is a fixed prefix followed by the exception message.
 */
package com.solledex.DynamicWebsite.events;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;
import java.util.Optional;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@AllArgsConstructor
public class EventServiceImpl implements EventService{

    private final EventDao eventDao;
    private final EventValidation eventValidation;


    @Override
    public ApplicationResponse<Event> createEvent(EventDto eventDto) {
        try {
            // Validation runs before mapping. A null DTO or a missing title, description or date
            // stops here with a ValidationException, which the catch below reports.
            eventValidation.validateRequest(eventDto);
            Event event=mapRequestToEntity(eventDto);

            // Only a null image gets the fixed default URL; an empty string is stored as given.
            if (eventDto.getEventImage()==null){
                event.setEventImage("https://storage.example/events/16112024213328714.jpeg");
            }

            Event saveEvent=this.eventDao.createEvent(event);

            return ApplicationResponse.success("Successfully create event",saveEvent);
        } catch (Exception e) {
           return ApplicationResponse.error("An error occurred while save event"+e.getMessage());
        }
    }

    /**
     * Copies the five content fields and sets status to true. The id is left unset.
     */
    private Event mapRequestToEntity(EventDto eventDto){
        return Event.builder()
                .title(eventDto.getTitle())
                .description(eventDto.getDescription())
                .evemtLink(eventDto.getEvemtLink())
                .eventImage(eventDto.getEventImage())
                .date(eventDto.getDate())
                .status(true)
                .build();
    }

    @Override
    public ApplicationResponse<List<Event>> findAll() {
        try {
            List<Event> events=this.eventDao.findAll();
            // An empty result is reported as an error, not as a successful empty list.
            if (events.isEmpty()){
                return ApplicationResponse.error("Event is not found");
            }
            return ApplicationResponse.success("Successfully find all event",events);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all event"+e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<?> findById(Long id) {
        try {
            Optional<Event> optional=this.eventDao.findById(id);
            if (optional.isPresent()){
                // Returns a DTO rather than the entity, which is why this method's payload type is
                // a wildcard.
                EventDto eventDto=mapToEntityDto(optional.get());
                return ApplicationResponse.success("Successfully find by event id",eventDto);
            }
            return ApplicationResponse.error("event id is not found");
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find by event id"+e.getMessage());
        }
    }

    private EventDto mapToEntityDto(Event event){
        return EventDto.builder()
                .id(event.getId())
                .title(event.getTitle())
                .description(event.getDescription())
                .evemtLink(event.getEvemtLink())
                .eventImage(event.getEventImage())
                .date(event.getDate())
                .status(true)
                .build();
    }

    @Override
    public ApplicationResponse<Event> updateById(EventDto eventDto, Long id) {
        try {
            Optional<Event> optional=this.eventDao.findById(id);
            // The existence check comes before validation, so an unknown id yields "event id is
            // not found" even when the body is invalid.
            if (optional.isEmpty()){
                return ApplicationResponse.error("event id is not found");
            }
            eventValidation.validateRequest(eventDto);

            Event event=optional.get();

            // Overwrites every content field. A null image in the request therefore clears the
            // stored one, and unlike create, no default image is applied.
            updateRequestFromEntity(event,eventDto);

            // The same createEvent call used for new events saves the modified existing entity.
            Event saveEvent=this.eventDao.createEvent(event);

            return ApplicationResponse.success("Successfully update by event id",saveEvent);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update by event id"+e.getMessage());
        }
    }


    private void updateRequestFromEntity(Event event,EventDto eventDto){
        event.setTitle(eventDto.getTitle());
        event.setDescription(eventDto.getDescription());
        event.setEvemtLink(eventDto.getEvemtLink());
        event.setEventImage(eventDto.getEventImage());
        event.setDate(eventDto.getDate());
        event.setStatus(true);
    }

    @Override
    public ApplicationResponse<Event> deleteById(Long id) {
        try {
            // Any exception from the DAO is caught below. Otherwise success is reported with a
            // null payload.
            this.eventDao.deleteById(id);

            return ApplicationResponse.success("Successfully delete by event id",null);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete by event id"+e.getMessage());
        }
    }
}
