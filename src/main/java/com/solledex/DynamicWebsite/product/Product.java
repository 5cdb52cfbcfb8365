/*
 * JPA entity for one product row: its name and code, three category ids, a banner, SEO metadata
 * and a URL. It owns two image collections that are saved and deleted with it. Hibernate fills in
 * the creation and modification timestamps. Lombok generates the accessors, the builder and both
 * constructors.
 */
package com.solledex.DynamicWebsite.product;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;

import java.time.LocalDateTime;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.UpdateTimestamp;

@Entity
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class Product {

    /**
     * The database identity column assigns this key on insert, so it stays null on a new instance
     * until the entity is saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String productName;
    private String productCode;
    /**
     * The three category levels are kept as raw id columns, not as mapped relationships.
     */
    private Long mainCategoryId;
    private Long subCategoryId;
    private Long subSubCategoryId;
    private String mainbanner;
    private String metaTitle;
    private String metaDescription;
    
    
    /**
     * The image side owns the foreign key through its product field. With orphanRemoval, an image
     * dropped from this list is deleted, and the exclusions keep Lombok's toString, equals and
     * hashCode from walking the collection.
     */
    @OneToMany(mappedBy = "product", cascade = CascadeType.ALL, orphanRemoval = true)
    @ToString.Exclude
    @EqualsAndHashCode.Exclude
    private List<ProductImage> productImages;

    
    /**
     * Hibernate sets this once, when the row is first inserted.
     */
    @CreationTimestamp
    private LocalDateTime createdAt;

    /**
     * Hibernate refreshes this on every update that gets flushed.
     */
    @UpdateTimestamp
    private LocalDateTime lastModified;
  
    
    @OneToMany(mappedBy = "product", cascade = CascadeType.ALL, orphanRemoval = true)
    @ToString.Exclude
    @EqualsAndHashCode.Exclude
    private List<ProductMultipleImage> productMultipleImages;
   
    
    private String url;
    /**
     * A TEXT column lets keyword lists run past the default string column length.
     */
    @Column(columnDefinition = "TEXT") 
    private String metaKeyword;
      
    
    
}
