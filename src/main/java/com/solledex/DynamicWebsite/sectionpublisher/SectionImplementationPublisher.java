/*
 * A JPA entity that stores one published page section: layout and styling strings, text content,
 * CTA values, owned image components, and links into several category hierarchies through join
 * tables. Lombok generates the accessors, equals, hashCode, toString, a builder and both
 * constructors. Hibernate fills the two timestamps when the row is inserted and updated. Every
 * category link is marked JsonIgnore, so serializing a section leaves those lists out.
 */
package com.solledex.DynamicWebsite.sectionpublisher;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.solledex.DynamicWebsite.ecomMainCategory.EcomMainCategory;
import com.solledex.DynamicWebsite.ecomSubCategory.EcomSubCategory;
import com.solledex.DynamicWebsite.ecomSubSubCategory.EcomSubSubCategory;
import com.solledex.DynamicWebsite.productMainCategory.MainCategory;
import com.solledex.DynamicWebsite.propertiesMainCategory.PropertiesMainCategory;
import com.solledex.DynamicWebsite.sectionimpl.Cta;

import jakarta.persistence.CascadeType;
import jakarta.persistence.CollectionTable;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinTable;
import jakarta.persistence.Lob;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.OneToMany;

import java.time.LocalDateTime;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.UpdateTimestamp;

@Entity
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SectionImplementationPublisher {
    /**
     * The database identity column assigns the key, so it stays null until the row is inserted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    /**
     * These ids are plain numeric columns rather than mapped relations, so JPA neither loads nor
     * joins anything through them.
     */
    private Long sectionid;
    private Long builderid;
    private Long formid;

    /**
     * The Text column definition stores long form titles without the default varchar length.
     */
    @Lob
    @Column(columnDefinition = "Text")
    private String formTitle;

    private String component;

    /**
     * The menu levels are also held as bare keys and carry no entity link.
     */
    private Long menuKey;
    private Long subMenuKey;
    private Long subSubMenuKey;

    @Lob
    @Column(columnDefinition = "Text")
    private String formContent;

    private Integer position;

    /**
     * CTA values live in their own collection table keyed to this section's id and have no
     * identity of their own.
     */
    @ElementCollection
    @CollectionTable(name = "section_implementation_publisher_ctas")
    private List<Cta> ctas;

    private String limited;
    private String count;
    private String altName;
    private String clientname;
    private String companyname;
    private String alignment;
    private String headingTag;
    private String columnLeft;
    private String columnRight;
    private Integer imageCount;

    private String bgcolor;
    private String bgimage;
    private String imageurl;
    @Lob
    @Column(columnDefinition = "Text")
    private String classname;

    /**
     * The image side owns the foreign key, so each image must point back to this section to be
     * linked. Cascade ALL carries saves and deletes of the section to its images, and removing an
     * image from this list deletes its row.
     */
    @OneToMany(mappedBy = "implementationPublisher", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<ImageComponentPublisher> imageComponent;

    /**
     * The join table is declared here, so this entity owns the link rows to main categories.
     */
    @JsonIgnore
    @ManyToMany
    @JoinTable(name = "section_publisher_main_categories",
            joinColumns = @JoinColumn(name = "publisher_section_id"),
            inverseJoinColumns = @JoinColumn(name = "main_category_id"))
    private List<MainCategory> mainCategories;

    /**
     * Hibernate sets this on insert and lastModified on each update.
     */
    @CreationTimestamp
    private LocalDateTime createdAt;

    @UpdateTimestamp
    private LocalDateTime lastModified;

    /**
     * These ids are stored as text, not as relations.
     */
    private String faqid;

    private String mainCategoryId;

    private String animation;
    private Long carouselId;

    /**
     * The property category links use their own join table, also owned here.
     */
    @JsonIgnore
    @ManyToMany
    @JoinTable(name = "publisher_properties_main_category",
            joinColumns = @JoinColumn(name = "publisher_section_id"),
            inverseJoinColumns = @JoinColumn(name = "properties_main_category_id"))
    private List<PropertiesMainCategory> propertyMainCategories;

    /**
     * Title and content use Text columns so long markup fits.
     */
    @Lob
    @Column(columnDefinition = "Text")
    private  String title;
    @Lob
    @Column(columnDefinition = "Text")
    private  String content;

    /**
     * Each level of the ecommerce hierarchy is linked through its own join table.
     */
    @JsonIgnore
    @ManyToMany
    @JoinTable(name = "publisher_ecom_main_category",
            joinColumns = @JoinColumn(name = "publisher_section_id"),
            inverseJoinColumns = @JoinColumn(name = "ecom_main_category_id"))
    private List<EcomMainCategory> ecomMainCategories;

    @JsonIgnore
    @ManyToMany
    @JoinTable(name = "publisher_ecom_sub_category",
            joinColumns = @JoinColumn(name = "publisher_section_id"),
            inverseJoinColumns = @JoinColumn(name = "sub_category_id"))
    private List<EcomSubCategory> ecomSubCategories;

    @JsonIgnore
    @ManyToMany
    @JoinTable(name = "publisher_ecom_sub_sub_category",
            joinColumns = @JoinColumn(name = "publisher_section_id"),
            inverseJoinColumns = @JoinColumn(name = "sub_sub_category_id"))
    private List<EcomSubSubCategory> ecomSubSubCategories;

    private String videoUrl;
    private String sectionui;
}
