/*
 * Service contract for properties: create, read, update and delete by id, list by main, sub or
 * sub-sub category, and list the price and area units, with every result wrapped in an
 * ApplicationResponse.
 */
package com.solledex.DynamicWebsite.properties;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface PropertiesService {
    ApplicationResponse<Properties> createProperties(PropertiesDto propertiesDto);
    ApplicationResponse<List<PropertiesDto>> findAll();
    ApplicationResponse<PropertiesDto> findById(Long id);
    ApplicationResponse<Properties> updateById(PropertiesDto propertiesDto, Long id);
    ApplicationResponse<Properties> deleteById(Long id);
    ApplicationResponse<List<PropertiesDto>> findbyCategoryid(Long id);
    ApplicationResponse<List<PropertiesDto>> findbySubCategoryid(Long id);
    ApplicationResponse<List<PropertiesDto>> findbySubSubCategoryid(Long id);

    ApplicationResponse<List<PriceUnit>> findAllPriceUnit();
    ApplicationResponse<List<AreaUnit>> findAllAreaUnit();
}
