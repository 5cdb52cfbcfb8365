/*
 * Defines the builder operations the controller calls, with each result wrapped in an
 * ApplicationResponse. Reads return BuildersDto values, while create, update and delete return
 * Builders entities.
 */
package com.solledex.DynamicWebsite.builders;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface BuildersService {
    ApplicationResponse<BuildersDto> findById(Long id);

    ApplicationResponse<Builders> updateById(BuildersDto buildersDto,Long id);

    ApplicationResponse<Builders> deleteByid(Long id);

    ApplicationResponse<List<BuildersDto>> findAll();

    /**
     * Takes a list so that one call can create several builders at once.
     */
    ApplicationResponse<List<Builders>> createBuilder(List<BuildersDto> buildersDto);

    ApplicationResponse<List<BuildersDto>> findByProductId(Long id);

    ApplicationResponse<Builders> deleteByMenuid(Long id);

    ApplicationResponse<List<BuildersDto>> findByPropertyId(Long id);

    ApplicationResponse<List<BuildersDto>> findByEcomProductId(Long id);
}
