/*
 * Exposes REST endpoints under /api/sectionimplementation that pass section create, read, update
 * and delete requests to SectionImplService and return its ApplicationResponse as is. Every
 * delegating handler wraps the service call in a try block, so an exception thrown by the service
 * reaches the client as ApplicationResponse.error with the exception message appended instead of
 * an error status. One GET endpoint does not use the service: it uses the injected EntityManager
 * to read the current database catalog from the JDBC connection and print it to standard error.
 */
package com.solledex.DynamicWebsite.sectionimpl;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import java.sql.SQLException;
import java.util.List;

import lombok.RequiredArgsConstructor;

import org.hibernate.Session;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequiredArgsConstructor
@RequestMapping("/api/sectionimplementation")
public class SectionImplController {

    @PersistenceContext
    private EntityManager entityManager;
    private final SectionImplService sectionImplService;


    @PostMapping("/save")
    public ApplicationResponse<SectionImplementation> createSection(@RequestBody SectionImplementationDto sectionDto,
                                                                   @RequestHeader(value = "Authorization", required = false) String token,
                                                                   @RequestParam(value = "url", required = false) String url) {
        // Concatenating e.getMessage() gives the text "null" when the exception has no message.
        try {
            return sectionImplService.createSection(sectionDto);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while create Section "+e.getMessage());
        }
    }

    @GetMapping("/findall")
    public ApplicationResponse<List<SectionImplementationDto>> findAll(
                              @RequestHeader(value = "Authorization", required = false) String token,
                              @RequestParam(value = "url", required = false) String url)
    {
        try {
            return sectionImplService.findAll();
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all Section "+e.getMessage());
        }
    }

    /**
     * id has no required=false, so Spring rejects a request without it before this method runs,
     * and that failure bypasses the try block below.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<?> findById(@RequestParam Long id,
                                           @RequestHeader(value = "Authorization", required = false) String token,
                                           @RequestParam(value = "url", required = false) String url){
        try {
            return sectionImplService.findById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find by Section id "+e.getMessage());
        }
    }
    /**
     * The id is passed to the service's menu lookup, which in the DAO becomes a query on the
     * entity's menuKey property.
     */
    @GetMapping("/findBymenuId")
    public ApplicationResponse<?> findBymenuId(@RequestParam Long id,
                                           @RequestHeader(value = "Authorization", required = false) String token,
                                           @RequestParam(value = "url", required = false) String url){
        try {
            return sectionImplService.findBymenuId(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find by Section id "+e.getMessage());
        }
    }

    /**
     * Calls findByproductId, spelled with a lowercase p in the service interface, so both
     * spellings must stay in step.
     */
    @GetMapping("/findByProductId")
    public ApplicationResponse<?> findByProductId(@RequestParam Long id,
                                               @RequestHeader(value = "Authorization", required = false) String token,
                                               @RequestParam(value = "url", required = false) String url){
        try {
            return sectionImplService.findByproductId(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find by Section id "+e.getMessage());
        }
    }


    /**
     * Update is a POST: the target id comes from the query string and the new values from the JSON
     * body.
     */
    @PostMapping("/updatebyid")
    public ApplicationResponse<?> updateById(@RequestParam Long id, @RequestBody SectionImplementationDto sectionDto,
                                             @RequestHeader(value = "Authorization", required = false) String token,
                                             @RequestParam(value = "url", required = false) String url){
        try {
            return sectionImplService.updateSection(id,sectionDto);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update by Section id "+e.getMessage());
        }
    }

    /**
     * Returns whatever the service builds; an unknown id produces an error response only if the
     * service or repository throws.
     */
    @DeleteMapping("/deletebyid")
    public ApplicationResponse<?> deleteById(@RequestParam Long id,
                                             @RequestHeader(value = "Authorization", required = false) String token,
                                             @RequestParam(value = "url", required = false) String url){
        try {
            return sectionImplService.deleteSection(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete by Section id "+e.getMessage());
        }
    }


    /**
     * Returns void, so the HTTP response body is empty and the catalog name appears only in the
     * server's standard error output.
     */
    @GetMapping("/get")
    public void printCurrentDatabaseName() {
        try {
            // Unwrapping to the Hibernate Session gives access to doReturningWork, which runs the
            // lambda with the raw JDBC Connection bound to this persistence context.
            Session session = entityManager.unwrap(Session.class);

            String dbName = session.doReturningWork(connection -> {
                try {
                    // getCatalog can return null when the driver has no catalog concept; an
                    // SQLException is printed and turned into "Unknown".
                    return connection.getCatalog();
                } catch (SQLException e) {
                    e.printStackTrace();
                    return "Unknown";
                }
            });

            System.err.println("✅ Connected to database: " + dbName);
        } catch (Exception e) {
            // Any other failure is only printed, and the request still completes normally with an
            // empty body.
            e.printStackTrace();
        }
    }

    /**
     * Unlike the lookups above, this one and the next declare a typed list response, so the
     * service must return ApplicationResponse of SectionImplementationDto lists.
     */
    @GetMapping("/findbypropertyid")
    public ApplicationResponse<List<SectionImplementationDto>> findByPropertyId(@RequestParam Long id,
                                               @RequestHeader(value = "Authorization", required = false) String token,
                                               @RequestParam(value = "url", required = false) String url){
        try {
            return sectionImplService.findByPropertyId(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findBy Section id"+e.getMessage());
        }
    }

    @GetMapping("/findbyecomproductid")
    public ApplicationResponse<List<SectionImplementationDto>> findByEcomProductId(@RequestParam Long id,
                                               @RequestHeader(value = "Authorization", required = false) String token,
                                               @RequestParam(value = "url", required = false) String url){
        try {
            return sectionImplService.findByEcomProductId(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findBy Section id"+e.getMessage());
        }
    }

}
