/*
 * Declares the expandable operations the controller calls. Reads return ExpandableDto payloads,
 * while writes are typed with the Expandable entity.
 */
package com.solledex.DynamicWebsite.expandable;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface ExpandableService {

    ApplicationResponse<Expandable> createExpandable(ExpandableDto expandableDto);

    ApplicationResponse<List<ExpandableDto>> findAll();

    ApplicationResponse<ExpandableDto> findById(Long id);

    ApplicationResponse<Expandable> updateById(ExpandableDto expandableDto,Long id);

    ApplicationResponse<Expandable> deleteById(Long id);

}
