/*
 * Contract the controller calls for global meta operations; every result is wrapped in
 * ApplicationResponse, with writes returning entities and reads returning DTOs.
 */
package com.solledex.DynamicWebsite.globalMeta;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface GlobalMetaService {
    public ApplicationResponse<GlobalMeta> createGlobalMeta(GlobalMetaDto globalMetaDto);

    public ApplicationResponse<List<GlobalMetaDto>> findAll();

    public ApplicationResponse<GlobalMetaDto> findById(Long id);

    public ApplicationResponse<GlobalMeta> updateById(Long id, GlobalMetaDto globalMetaDto);

    public ApplicationResponse<GlobalMeta> deleteById(Long id);
}
