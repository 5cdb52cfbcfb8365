/*
 * Exposes meta records over REST under /api/meta with save, list, lookup, update and delete
 * endpoints. Each handler hands the request body and id to MetaService and returns its
 * ApplicationResponse as is. Every endpoint also binds an optional Authorization header and url
 * query parameter.
 */
package com.solledex.DynamicWebsite.meta;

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
@RequestMapping("/api/meta")
@AllArgsConstructor
public class MetaController {
    private final MetaService metaService;

    /**
     * Takes a MetaDto as JSON and returns the saved Meta entity, while the read endpoints return
     * DTOs.
     */
    @PostMapping("/save")
    public ApplicationResponse<Meta> createMeta(@RequestBody MetaDto metaDto,
                                                @RequestHeader(value = "Authorization", required = false) String token,
                                                @RequestParam(value = "url", required = false) String url) {
        return metaService.createMeta(metaDto);
    }

    /**
     * Returns every record as DTOs, with no paging.
     */
    @GetMapping("/findall")
    public ApplicationResponse<List<MetaDto>> findAll(@RequestHeader(value = "Authorization", required = false) String token,
                                                      @RequestParam(value = "url", required = false) String url) {
        return metaService.findAll();
    }

    /**
     * id is a required query parameter; a request without it is rejected with 400 before the
     * service runs.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<MetaDto> findById(@RequestParam Long id,
                                                 @RequestHeader(value = "Authorization", required = false) String token,
                                                 @RequestParam(value = "url", required = false) String url) {
        return metaService.findById(id);
    }

    /**
     * The update uses POST with the id in the query string, and the service call takes the DTO
     * first and the id second.
     */
    @PostMapping("/updatebyid")
    public ApplicationResponse<Meta> updateById(@RequestParam Long id, @RequestBody MetaDto metaDto,
                                                @RequestHeader(value = "Authorization", required = false) String token,
                                                @RequestParam(value = "url", required = false) String url) {
        return metaService.updateById(metaDto, id);
    }

    /**
     * The id comes from the query string, as ?id=5, not from the path.
     */
    @DeleteMapping("/deletebyid")
    public ApplicationResponse<Meta> deleteById(@RequestParam Long id,
                                                @RequestHeader(value = "Authorization", required = false) String token,
                                                @RequestParam(value = "url", required = false) String url) {
        return metaService.deleteById(id);
    }
}
