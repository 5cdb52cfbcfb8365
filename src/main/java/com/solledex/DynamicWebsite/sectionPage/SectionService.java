/*
 * Defines create, read, update and delete operations for sections, each returning its result
 * inside an ApplicationResponse; reads yield SectionDto while writes yield the SectionStructure
 * entity.
 */
package com.solledex.DynamicWebsite.sectionPage;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface SectionService  {

    ApplicationResponse<SectionStructure> createSection(SectionDto sectionDto);
    ApplicationResponse<SectionDto> findById(Long id);
    ApplicationResponse<SectionStructure> updateById(SectionDto sectionDto,Long id);
    ApplicationResponse<SectionStructure> deleteById(Long id);
    ApplicationResponse<List<SectionDto>> findAll();


}
