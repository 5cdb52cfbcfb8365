/*
 * Contract for page meta CRUD. Every result is wrapped in an ApplicationResponse, so callers check
 * success and message rather than catching exceptions.
 */
package com.solledex.DynamicWebsite.meta;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface MetaService {
    ApplicationResponse<Meta> createMeta(MetaDto metaDto);

    ApplicationResponse<List<MetaDto>> findAll();

    ApplicationResponse<Meta> updateById(MetaDto metaDto,Long id);

    ApplicationResponse<MetaDto> findById(Long id);

    ApplicationResponse<Meta> deleteById(Long id);
}
