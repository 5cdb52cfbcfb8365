/*
 * Exposes publisher sections over HTTP under /api/sectionpublisher: one POST that creates sections
 * for a menu key, a full listing, and three lookups by menu, submenu or sub-submenu id. Each
 * handler forwards to SectionImplPublisherService and returns its ApplicationResponse unchanged.
 * Any exception the service throws is caught in the handler and turned into an
 * ApplicationResponse.error carrying the exception message. Failures therefore reach the client as
 * a returned response body rather than as a propagated exception.
 */
package com.solledex.DynamicWebsite.sectionpublisher;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/sectionpublisher")
@RequiredArgsConstructor
public class SectionImplPublisherController {

    /**
     * Injected through the Lombok-generated constructor for this final field.
     */
    private final SectionImplPublisherService sectionImplPublisherService;

    /**
     * The whole section is bound from the JSON body, yet only its menu key reaches the service;
     * the Authorization header and url parameter may be absent.
     */
    @PostMapping("/save")
    public ApplicationResponse<?> createSection(@RequestBody SectionImplementationPublisher implementationPublisher, @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        try {
            return sectionImplPublisherService.createSection(implementationPublisher.getMenuKey());
        } catch (Exception e) {
            // If e.getMessage() is null, string concatenation makes the text end with the word
            // null.
            return ApplicationResponse.error("An error occurred while create Section " + e.getMessage());
        }
    }

    @GetMapping("/findall")
    public ApplicationResponse<List<?>> findAll(@RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        try {
            return sectionImplPublisherService.findAll();
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all Section " + e.getMessage());
        }
    }

    /**
     * The id query parameter is required, so Spring rejects a request without it before this
     * method runs.
     */
    @GetMapping("/findbymenuid")
    public ApplicationResponse<?> findbymenuid(@RequestParam Long id, @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        try {
            return sectionImplPublisherService.findbymenuid(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all Section " + e.getMessage());
        }
    }

    @GetMapping("/findbysubmenuid")
    public ApplicationResponse<?> findbysubmenuid(@RequestParam Long id, @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        try {
            return sectionImplPublisherService.findbysubmenuid(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all Section " + e.getMessage());
        }
    }

    @GetMapping("/findbysubsubmenuid")
    public ApplicationResponse<?> findbysubsubmenuid(@RequestParam Long id, @RequestHeader(value = "Authorization", required = false) String token, @RequestParam(value = "url", required = false) String url) {
        try {
            return sectionImplPublisherService.findbysubsubmenuid(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all Section " + e.getMessage());
        }
    }
}
