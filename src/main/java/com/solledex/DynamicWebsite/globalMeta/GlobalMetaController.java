/*
 * Exposes create, read, update and delete endpoints for global meta records under /api/globalmeta.
 * Each handler passes its request body or id straight to GlobalMetaService and returns the
 * service's ApplicationResponse unchanged. Any exception that escapes the service is caught and
 * turned into an error response, whose text is a fixed prefix followed by the exception message.
 * Writes return the stored entity, while reads return DTOs that carry a resolved page URL.
 */
package com.solledex.DynamicWebsite.globalMeta;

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
@RequestMapping("/api/globalmeta")
@AllArgsConstructor
public class GlobalMetaController {
    /**
     * Service injected through the Lombok all-args constructor; it is the only collaborator the
     * handlers call.
     */
    private final GlobalMetaService globalMetaService;

    /**
     * POST /save binds the JSON body to a GlobalMetaDto, and a successful response carries the
     * saved entity with its generated id.
     */
    @PostMapping("/save")
    public ApplicationResponse<GlobalMeta> createGlobalMeta(@RequestBody GlobalMetaDto globalMetaDto,
                                                            @RequestHeader(value = "Authorization", required = false) String token,
                                                            @RequestParam(value = "url", required = false) String url) {
        // The implementation shown already catches its own exceptions and reports them as error
        // responses, so this catch only sees failures raised outside those try blocks.
        try {
            return globalMetaService.createGlobalMeta(globalMetaDto);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while createGlobalMeta" + e.getMessage());
        }
    }

    /**
     * GET /findall answers an empty table with an error response rather than a success holding an
     * empty list.
     */
    @GetMapping("/findall")
    public ApplicationResponse<List<GlobalMetaDto>> findAll(@RequestHeader(value = "Authorization", required = false) String token,
                                                            @RequestParam(value = "url", required = false) String url) {
        try {
            return globalMetaService.findAll();
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findAll GlobalMeta" + e.getMessage());
        }
    }

    /**
     * The id is a required query parameter, so Spring rejects a request without it before this
     * method runs.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<GlobalMetaDto> findById(@RequestParam Long id,
                                                       @RequestHeader(value = "Authorization", required = false) String token,
                                                       @RequestParam(value = "url", required = false) String url) {
        try {
            return globalMetaService.findById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findBy GlobalMeta id" + e.getMessage());
        }
    }

    /**
     * POST /updatebyid?id=... replaces every editable field with the body's values, so a field
     * left out of the body is stored as null.
     */
    @PostMapping("/updatebyid")
    public ApplicationResponse<GlobalMeta> updateById(@RequestParam Long id,@RequestBody GlobalMetaDto globalMetaDto,
                                                      @RequestHeader(value = "Authorization", required = false) String token,
                                                      @RequestParam(value = "url", required = false) String url) {
        try {
            return globalMetaService.updateById(id,globalMetaDto);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while updateBy GlobalMeta id" + e.getMessage());
        }
    }

    /**
     * DELETE /deletebyid?id=... returns null data on success and an error response when no record
     * has that id.
     */
    @DeleteMapping("/deletebyid")
    public ApplicationResponse<GlobalMeta> deleteById(@RequestParam Long id,
                                                      @RequestHeader(value = "Authorization", required = false) String token,
                                                      @RequestParam(value = "url", required = false) String url) {
        try {
            return globalMetaService.deleteById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while deleteBy GlobalMeta id" + e.getMessage());
        }
    }
}
