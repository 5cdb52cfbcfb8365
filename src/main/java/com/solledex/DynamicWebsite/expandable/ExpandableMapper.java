/*
 * Converts expandable groups and their FAQ entries between DTO and entity forms, mapping each
 * nested list element by element.
 */
package com.solledex.DynamicWebsite.expandable;

import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public class ExpandableMapper {

    /**
     * Drops the DTO id. A null faqs list throws NullPointerException at stream().
     */
    public Expandable mapRequestToEntity(ExpandableDto expandableDto){
        return Expandable.builder()
                .name(expandableDto.getName())
                .faqs(expandableDto.getFaqs().stream().map(this::mapToEntityFaq).collect(Collectors.toList()))
                .build();
    }

    /**
     * Copies only title and description, so the resulting FAQ carries no id.
     */
    public FAQ mapToEntityFaq(FAQDto faqDto){
        return FAQ.builder()
                .title(faqDto.getTitle())
                .description(faqDto.getDescription())
                .build();
    }

    /**
     * Requires the entity's faqs to be non-null. Each FAQ is copied along with its id.
     */
    public ExpandableDto mapEntityToDto(Expandable expandable){
        return ExpandableDto.builder()
                .id(expandable.getId())
                .name(expandable.getName())
                .faqs(expandable.getFaqs().stream().map(this::mapToFaqDto).collect(Collectors.toList()))
                .build();
    }

    private FAQDto mapToFaqDto(FAQ faq){
        return FAQDto.builder()
                .id(faq.getId())
                .title(faq.getTitle())
                .description(faq.getDescription())
                .build();
    }
}
