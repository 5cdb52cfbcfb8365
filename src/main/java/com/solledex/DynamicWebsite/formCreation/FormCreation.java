/*
 * Defines the stored form record: a name, a long description, a status flag, a messaging flag with
 * a template name, and a list of tags, plus timestamps that Hibernate maintains. Tags are owned by
 * the form and are saved or removed with it.
 */
package com.solledex.DynamicWebsite.formCreation;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.Lob;
import jakarta.persistence.OneToMany;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.UpdateTimestamp;

@Data
@Builder
@Entity
public class FormCreation {


    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private String formname;

    /**
     * Mapped as a TEXT column so the description is not limited to a default string column length.
     */
    @Lob
    @Column(columnDefinition = "TEXT")
    private String description;

    /**
     * The join column puts form_id in the tag table; with cascade ALL and orphan removal, saving a
     * form also saves its tags, and a tag dropped from this list is deleted.
     */
    @OneToMany(cascade = CascadeType.ALL , orphanRemoval = true)
    @JoinColumn(name ="form_id")
    private List<FormTag> formTags;

    private Boolean status;

    private Boolean isWhatsppMessaing;

    private String templateName;

    /**
     * Hibernate fills createdAt when the row is inserted and lastModified whenever it is updated.
     */
    @CreationTimestamp
    private LocalDateTime  createdAt;
    @UpdateTimestamp
    private LocalDateTime lastModified;


    /**
     * JPA needs this no-argument constructor to create instances when loading rows.
     */
    public FormCreation() {
    }

    /**
     * Lombok's builder calls this constructor, so its parameters must stay in field declaration
     * order.
     */
    public FormCreation(Long id,
                        String formname,
                        String description,
                        List<FormTag> formTags,
                        Boolean status,
                        Boolean isWhatsppMessaing,
                        String templateName,
                        LocalDateTime createdAt,
                        LocalDateTime lastModified) {
        this.id = id;
        this.formname = formname;
        this.description = description;
        this.formTags = formTags;
        this.status = status;
        this.isWhatsppMessaing = isWhatsppMessaing;
        this.templateName = templateName;
        this.createdAt = createdAt;
        this.lastModified = lastModified;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    /**
     * These accessors expose the field under the name isWhatsappMessaging, alongside the accessors
     * Lombok generates from the field's own name.
     */
    public Boolean getIsWhatsappMessaging() {
        return isWhatsppMessaing;
    }

    public void setIsWhatsappMessaging(Boolean isWhatsappMessaging) {
        this.isWhatsppMessaing = isWhatsappMessaging;
    }

}
