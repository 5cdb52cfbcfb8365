/*
 * Defines the operations the section controller calls, each returning an ApplicationResponse so
 * success data and error messages travel in one envelope. createSection gives back the saved
 * entity, findAll, findByPropertyId and findByEcomProductId give DTO lists, and the rest use a
 * wildcard type, so callers cannot rely on their payload type.
 */
package com.solledex.DynamicWebsite.sectionimpl;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface SectionImplService {

    ApplicationResponse<SectionImplementation> createSection(SectionImplementationDto sectionDto);

    ApplicationResponse<?> findById(Long id);

    ApplicationResponse<?> updateSection(Long id, SectionImplementationDto sectionDto);

    ApplicationResponse<?> deleteSection(Long id);

    ApplicationResponse<?> findBymenuId(Long id);
    ApplicationResponse<List<SectionImplementationDto>> findAll();

    ApplicationResponse<?> findByproductId(Long id);
    ApplicationResponse<?> deleteByMenuKey(Long id);
    ApplicationResponse<?> deleteByProductid(Long id);

    ApplicationResponse<List<SectionImplementationDto>> findByPropertyId(Long id);

    ApplicationResponse<List<SectionImplementationDto>> findByEcomProductId(Long id);
}
