/*
 * Carries image component data to and from callers, mirroring the entity with CtaDto and
 * SectionImplementationDto in place of entities, and without timestamps.
 */
package com.solledex.DynamicWebsite.sectionimpl;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ImageComponentDto {
    private Long id;
    private Long fileid;
    private String imageurl;  
    private String content;        
    private List<CtaDto> ctas; 
    private String title;  
    private String altName;
    private SectionImplementationDto implementation;
   
}
