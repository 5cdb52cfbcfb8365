/*
 * JPA entity for one page section, holding a title, a section name, a component and a menu key,
 * several Boolean flags, and string lists for content, images, call-to-action names and URLs, and
 * alt names, with each list stored as JSON through Hibernate.
 */
package com.solledex.DynamicWebsite.sectionPage;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.annotations.JdbcTypeCode;
import org.hibernate.type.SqlTypes;

@Entity
@Builder
@Getter
@Setter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class SectionStructure {

    /**
     * The database identity column assigns this key on insert, so it stays null until the entity
     * is first saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Boolean imageKey;
    private Boolean contentKey;
    private Boolean pointersKey;
    /**
     * The content list is written as JSON into a TEXT column.
     */
    @JdbcTypeCode(SqlTypes.JSON)
    @Column(columnDefinition = "TEXT")
    private List<String> content;
    /**
     * No column definition is given here, so the dialect's default column type holds this JSON.
     */
    @JdbcTypeCode(SqlTypes.JSON)
    private List<String> image;
    private String title;

    private Boolean buttonkey;
    private Boolean titlekey;
    private String sectionname;
    @JdbcTypeCode(SqlTypes.JSON)
    private List<String> ctaName;
    @JdbcTypeCode(SqlTypes.JSON)
    private List<String> ctaUrl;
    private String component;
    private String menuKey;
    @JdbcTypeCode(SqlTypes.JSON)
    private List<String> altName;
}
