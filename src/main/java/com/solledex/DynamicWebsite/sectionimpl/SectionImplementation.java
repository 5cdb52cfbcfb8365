/*
 * JPA entity for one configured section: the component to render, its position, menu keys, display
 * text and styling, call-to-action entries, images, and links to products, properties and category
 * lists. Lombok generates the accessors, equals/hashCode/toString, builder and constructors, and
 * Hibernate fills the two timestamps when the row is saved. The category many-to-many lists are
 * left out of JSON output.
 */
package com.solledex.DynamicWebsite.sectionimpl;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.solledex.DynamicWebsite.ecomMainCategory.EcomMainCategory;
import com.solledex.DynamicWebsite.ecomSubCategory.EcomSubCategory;
import com.solledex.DynamicWebsite.ecomSubSubCategory.EcomSubSubCategory;
import com.solledex.DynamicWebsite.productMainCategory.MainCategory;
import com.solledex.DynamicWebsite.propertiesMainCategory.PropertiesMainCategory;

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


public class SectionImplementation {
    
    /**
     * With IDENTITY the database assigns the key on insert, so id stays null until the entity is
     * persisted.
     */
    @Id @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    
	private Long sectionid;
	
	private Long formid;
    
    private String component;
    
	private Long menuKey;
	
	private Long subMenuKey;
	
	private Long subSubMenuKey;
	
    private Integer position;
    
	private String altName;
	
	private String limited;
	
	private String count;
	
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
    
    private Long productid;
    
    @Lob
    @Column(columnDefinition = "Text")
    private String formTitle;

    @Lob
    @Column(columnDefinition = "Text")
    private String formContent;
    
    /**
     * Each Cta is stored as a row in section_implementation_ctas keyed by this section's id and is
     * replaced along with the section.
     */
    @ElementCollection
    @CollectionTable(name = "section_implementation_ctas")
    private List<Cta> ctas;

    @Lob
    @Column(columnDefinition = "Text")
    private String classname;

    /**
     * The ImageComponent side owns the foreign key through its implementation field, so a new
     * image must point back to this section or its link is not written. Cascade ALL saves and
     * deletes images with the section, and dropping one from the list deletes its row.
     */
    @OneToMany(mappedBy = "implementation", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<ImageComponent> imageComponent;
    
    /**
     * Set once by Hibernate when the row is first inserted.
     */
    @CreationTimestamp
    private LocalDateTime createdAt;
    
    /**
     * Refreshed by Hibernate on each update that flushes a change.
     */
    @UpdateTimestamp
    private LocalDateTime lastModified;
    
	private String faqid;
    
    /**
     * Hidden from JSON, so clients never receive or send these links; they live only in the join
     * table.
     */
    @JsonIgnore
    @ManyToMany
    @JoinTable(
        name = "section_implementation_main_categories",
        joinColumns = @JoinColumn(name = "section_impl_id"),
        inverseJoinColumns = @JoinColumn(name = "main_category_id")
    )
    private List<MainCategory> mainCategories;
    
    private String animation;
	
	private Long carouselId;
	
	private Long propertyId;

    @JsonIgnore
    @ManyToMany
    @JoinTable(
            name = "section_properties_main_category",
            joinColumns = @JoinColumn(name = "section_id"),
            inverseJoinColumns = @JoinColumn(name = "properties_main_category_id")
    )
    private List<PropertiesMainCategory> propertyMainCategories;
	
	@Lob
    @Column(columnDefinition = "Text")
    private String title;
    
    @Lob
    @Column(columnDefinition = "Text")
    private String content;

	private Long ecomProductId;

	/**
	 * The three e-commerce category levels each use their own join table, all keyed by section_id.
	 */
	@JsonIgnore
	@ManyToMany
	@JoinTable(
		name = "section_ecom_main_category",
		joinColumns = @JoinColumn(name = "section_id"),
		inverseJoinColumns = @JoinColumn(name = "ecom_main_category_id")
	)
	private List<EcomMainCategory> ecomMainCategories;

	@JsonIgnore
	@ManyToMany
	@JoinTable(
		name = "section_ecom_sub_category",
		joinColumns = @JoinColumn(name = "section_id"),
		inverseJoinColumns = @JoinColumn(name = "sub_category_id")
	)
	private List<EcomSubCategory> ecomSubCategories;

	@JsonIgnore
	@ManyToMany
	@JoinTable(
		name = "section_ecom_sub_sub_category",
		joinColumns = @JoinColumn(name = "section_id"),
		inverseJoinColumns = @JoinColumn(name = "sub_sub_category_id")
	)
	private List<EcomSubSubCategory> ecomSubSubCategories;

	private String videoUrl;

    private String sectionui;

}
