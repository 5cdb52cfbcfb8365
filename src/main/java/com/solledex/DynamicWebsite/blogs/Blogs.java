/*
 * A JPA entity storing one blog post as a database row, with Lombok generating accessors,
 * equals/hashCode, both constructors and a builder. The long body and meta description use TEXT
 * columns, and Hibernate sets both timestamps itself.
 */
package com.solledex.DynamicWebsite.blogs;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;

import java.time.LocalDate;
import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.UpdateTimestamp;

@Entity
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Data
public class Blogs {
    /**
     * Stays null until the first save, when the database identity column supplies the value.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String title;
    private String uploadImage;
    @Lob
    @Column(columnDefinition = "TEXT")
    private String description;
    private LocalDate date;
    private String blogcategry;
    private String authername;
    private String metetitle;
    @Lob
    @Column(columnDefinition = "TEXT")
    private String metedescription;
    @Column(columnDefinition = "TEXT")
    private String metaKeyword;
    private String blogurl;
    /**
     * Set by Hibernate on insert; the newest-first listing sorts on this field.
     */
    @CreationTimestamp
    private LocalDateTime createdAt;
    /**
     * Refreshed by Hibernate each time an update is flushed.
     */
    @UpdateTimestamp
    private LocalDateTime lastModified;
}
