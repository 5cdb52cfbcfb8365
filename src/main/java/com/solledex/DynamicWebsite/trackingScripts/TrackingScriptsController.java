/*
 * Exposes HTTP endpoints under one base path for creating, listing, reading, updating and deleting
 * tracking scripts, and for loading the type and placement dropdown lists. Each handler passes its
 * request body or query parameter to the injected service and returns the service's response as it
 * is. Any exception that escapes the call is caught and turned into an error response, with the
 * exception text appended to a fixed message.
 */
package com.solledex.DynamicWebsite.trackingScripts;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/trackingsripts")
@AllArgsConstructor
public class TrackingScriptsController {

    /**
     * Injected through the Lombok-generated constructor and is the controller's only state.
     */
    private final TrackingScriptsService trackingScriptsService;

    /**
     * Expects a JSON body whose typeId and placementId point to existing rows; if they don't, the
     * service replies with an error response instead of saving.
     */
    @PostMapping("/save")
    public ApplicationResponse<TrackingScripts> createTrackingScripts(@RequestBody TrackingScriptsDto trackingScriptsDto){
        try {
            return trackingScriptsService.createTrackingScripts(trackingScriptsDto);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while createTrackingScripts" + e.getMessage());
        }
    }

    @GetMapping("/findall")
    public ApplicationResponse<List<TrackingScriptsDto>> findAll(){
        try {
            return trackingScriptsService.findAll();
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while findAll" + e.getMessage());
        }
    }

    /**
     * Takes the id as a query parameter, for example GET .../findbyid?id=5, and returns the mapped
     * DTO rather than the entity.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<TrackingScriptsDto> findById(@RequestParam Long id){
        try {
            return trackingScriptsService.findById(id);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while findById" + e.getMessage());
        }
    }

    /**
     * The changes come in the body and the target id as a query parameter, so both must be sent;
     * type and placements are looked up again from the body's ids.
     */
    @PostMapping("/updatebyid")
    public ApplicationResponse<TrackingScripts> updateById(@RequestBody TrackingScriptsDto trackingScriptsDto, @RequestParam Long id){
        try {
            return trackingScriptsService.updateById(trackingScriptsDto, id);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while updateById" + e.getMessage());
        }
    }

    /**
     * A successful response carries no data, only a message.
     */
    @DeleteMapping("/deletebyid")
    public ApplicationResponse<TrackingScripts> deleteById(@RequestParam Long id){
        try {
            return trackingScriptsService.deleteById(id);
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while deleteById" + e.getMessage());
        }
    }

    /**
     * Although it is a GET, the first call on an empty type table also inserts the default types,
     * so it can write to the database.
     */
    @GetMapping("/findall-type")
    public ApplicationResponse<List<Type>> findAllType(){
        try {
            return trackingScriptsService.findAllType();
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while findAllType" + e.getMessage());
        }
    }

    /**
     * Like the type list, this can insert default placements when the table is empty.
     */
    @GetMapping("/findall-placement")
    public ApplicationResponse<List<Placement>> findAllPlacement(){
        try {
            return trackingScriptsService.findAllPlacement();
        }catch (Exception e){
            return ApplicationResponse.error("An error occurred while findAllPlacement" + e.getMessage());
        }
    }
}
