/*
 * Exposes client create, read, update and delete under /api/client, handing each call straight to
 * ClientService and returning its ApplicationResponse as the body. Every handler wraps the service
 * call in try/catch, so an exception becomes an error response with the exception message appended
 * instead of a failed request. The Authorization header and url parameter are declared optional on
 * every route, so requests without them still bind.
 */
package com.solledex.DynamicWebsite.client;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/client")
@RequiredArgsConstructor
public class ClientController {

    /**
     * Injected through the Lombok-generated constructor, which takes every final field.
     */
    private final ClientService clientService;

    /**
     * Lists every client; the service reports an empty table as an error response, not as a
     * success with an empty list.
     */
    @GetMapping("/findall")
    public ApplicationResponse<List<ClientDto>> findAll(@RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        try {
            return clientService.findAll();
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findAll" + e.getMessage());
        }
    }

    /**
     * Creates a client from the JSON body and returns, as data, the entity the DAO saved.
     */
    @PostMapping("/save")
    public ApplicationResponse<Client> createClients(@RequestBody ClientDto clientDto, @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        try {
            return clientService.createClients(clientDto);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while createClients" + e.getMessage());
        }
    }

    /**
     * id is a required query parameter, so Spring rejects a request without it before this method
     * runs.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<ClientDto> findById(@RequestParam Long id, @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        try {
            return clientService.findById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findById" + e.getMessage());
        }
    }

    /**
     * Uses POST with the id as a query parameter and the new values in the body; body fields
     * overwrite the stored ones, except that a null image keeps the current image.
     */
    @PostMapping("/updatebyid")
    public ApplicationResponse<Client> updateById(@RequestBody ClientDto clientDto, @RequestParam Long id, @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        try {
            return clientService.updateById(clientDto,id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update Client" + e.getMessage());
        }
    }

    /**
     * Returns an error when no client has the id; on success the response data is null.
     */
    @DeleteMapping("/deletebyid")
    public ApplicationResponse<Client> deleteById(@RequestParam Long id, @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        try {
            return clientService.deleteById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while deleteById" + e.getMessage());
        }
    }



}
