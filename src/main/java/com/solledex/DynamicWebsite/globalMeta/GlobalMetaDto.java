/*
 * Carries global meta values between the REST API and the service, with Lombok generating
 * accessors, a builder and both constructors.
 */
package com.solledex.DynamicWebsite.globalMeta;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class GlobalMetaDto {
    private Long id;
    private String ogTitle;
    private String ogDescription;
    private String ogImageUrl;
    private String twitterTitle;
    private String twitterDescription;
    private String twitterImageUrl;
    private Long menuId;
    private Long subMenuId;
    /**
     * Filled on reads from the linked menu or submenu URL, and never copied onto the entity on
     * create or update.
     */
    private String selectPageUrl;
}
