/*
 * Carries page meta data between callers and the service. On reads it also holds the resolved page
 * URL and the Open Graph and Twitter values from matching global meta.
 */
package com.solledex.DynamicWebsite.meta;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MetaDto {

    private Long id;
    /**
     * Filled only on reads, from the Menu or SubMenu URL. It is not stored when the DTO is
     * written.
     */
    private String selectPageUrl;
    private String pageTitle;
    private Long menuId;
    private Long SubMenuId;
    private String metaDescription;
    private String ogTitle;
    private String ogDescription;
    private String ogImageUrl;
    private String twitterTitle;
    private String twitterDescription;
    private String twitterImageUrl;
    private String metaKeyword;
}
