/*
 * Carries one image component of a published section: its file id and image URL, text content,
 * call-to-action buttons, alt text, title and the section implementation it belongs to.
 */
package com.solledex.DynamicWebsite.sectionpublisher;

import com.solledex.DynamicWebsite.sectionimpl.CtaDto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ImageComponentPublisherDto {
    private Long id;
    private Long fileid;
    private String imageurl;
    private String content;
    private List<CtaDto> ctas;
    private String altName;
    private String title;
    private SectionImplementationPublisherDto implementation;
}
