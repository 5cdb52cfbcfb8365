/*
 * JPA entity for a form definition: a name, a long description, a status flag and an owned list of
 * tags, with creation and modification times filled in by Hibernate.
 */
package com.solledex.DynamicWebsite.ecomBuilder;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.Lob;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.UpdateTimestamp;

@Entity
@Table(name = "ecom_form_creation")
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class EcomFormCreation
{
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String formname;

    @Lob
    @Column(columnDefinition = "TEXT")
    private String description;

    /**
     * This is a unidirectional one-to-many, with the form_id foreign key in the tag table. Cascade
     * ALL saves and deletes tags along with the form, and orphanRemoval deletes a tag row once it
     * is removed from this list.
     */
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "form_id")
    private List<EcomFormTag> formTags = new ArrayList<>();

    private Boolean status;

    /**
     * Hibernate sets this once on insert; lastModified below is refreshed on every update.
     */
    @CreationTimestamp
    private LocalDateTime createdAt;

    @UpdateTimestamp
    private LocalDateTime lastModified;
}
