/*
 * Carries section data between callers and the section service, built through Lombok's builder,
 * setters or either constructor, with field-by-field equality. The service copies most fields to
 * and from the entity, and it reads fileIds only in createSection, where they attach already
 * uploaded files to the new section.
 */
package com.solledex.DynamicWebsite.sectionPage;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Builder
@Getter
@Setter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class SectionDto {
    private Long id;
    private Boolean imageKey;
    private Boolean contentKey;
    private Boolean pointersKey;
    private List<String> content;
    private List<String> fileLinks;
    private String sectionname;
    private Boolean buttonkey;
    private Boolean titlekey;
    private String title;
    private String button;
    private Long sectionid;
    private List<Long> fileIds;
    private List<String> image;
    private List<String> position;
    private List<String> ctaName;
    private List<String> ctaUrl;
    private String component;
    private String menuKey;
    private List<String> altName;

}
