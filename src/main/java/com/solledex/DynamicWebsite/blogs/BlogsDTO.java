/*
 * Carries blog data to and from the service. Create and update build or change entities from it,
 * and findById returns one built from a stored entity, including its id.
 */
package com.solledex.DynamicWebsite.blogs;

import java.time.LocalDate;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class BlogsDTO {
    private Long id;
    private String title;
    private String uploadImage;
    private String description;
    private LocalDate date;
    private String blogcategry;
    /**
     * The service mappers never copy this field to or from the entity.
     */
    private String addcategory;
    private String authername;
    private String metetitle;
    private String metedescription;
    private String blogurl;
    private String metaKeyword;
}
