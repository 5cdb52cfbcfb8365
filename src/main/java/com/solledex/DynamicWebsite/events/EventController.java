/*
 * Exposes event create, list, lookup, update and delete under /api/event and hands each request
 * straight to the injected EventService. Each handler returns the service's ApplicationResponse
 * unchanged. Any exception that escapes the service becomes an error response with the exception
 * message appended, so these failures never reach GlobalExceptionHandler's catch-all. The only
 * shared state is the service reference supplied through the Lombok-generated constructor.
 */
package com.solledex.DynamicWebsite.events;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/event")
@AllArgsConstructor
public class EventController {

    /**
     * Injected by Spring through the constructor Lombok generates for this final field, and used
     * by all five handlers.
     */
    private final EventService eventService;

    /**
     * Accepts the event fields as a JSON body. Validation, the default image and the initial
     * status are applied by the service, not here.
     */
    @PostMapping("/save")
    public ApplicationResponse<Event> createEvent(@RequestBody EventDto eventDto,
                                                  @RequestHeader(value = "Authorization", required = false)String token,
                                                  @RequestParam(value = "url", required = false)String url){

        try {
            return eventService.createEvent(eventDto);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while create event"+e.getMessage());
        }

    }

    /**
     * When no events exist, the caller gets an error response rather than an empty list, because
     * the service checks for emptiness.
     */
    @GetMapping("/findall")
    public ApplicationResponse<List<Event>> findAll(@RequestHeader(value = "Authorization",required = false)String token,
                                                    @RequestParam(value = "url",required = false)String url){
        try {
            return eventService.findAll();
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all event"+e.getMessage());
        }
    }

    /**
     * Declared with a wildcard payload because the service returns an EventDto on success and an
     * error response with no Event otherwise.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<?> findById(@RequestParam Long id,
                                           @RequestHeader(value = "Authorization", required = false)String token,
                                           @RequestParam(value = "url", required = false)String url){
        try {
            return eventService.findById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find by event id"+e.getMessage());
        }
    }

    /**
     * Uses POST for updates. The id comes from the query string and the replacement fields from
     * the body, and both are passed to the service in (dto, id) order.
     */
    @PostMapping("/updatebyid")
    public ApplicationResponse<Event> updateById(@RequestParam Long id,@RequestBody EventDto eventDto,
                                                 @RequestHeader(value = "Authorization", required =false) String token,
                                                 @RequestParam(value = "url", required = false) String url){

        try {
            return eventService.updateById(eventDto,id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update by event id"+e.getMessage());
        }
    }

    @DeleteMapping("/deletebyid")
    public ApplicationResponse<Event> deleteById(@RequestParam Long id,
                                                 @RequestHeader(value = "Authorization", required = false)String token,
                                                 @RequestParam(value = "url", required = false) String url){

        try {
            return eventService.deleteById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete by event id"+e.getMessage());
        }

    }




}
