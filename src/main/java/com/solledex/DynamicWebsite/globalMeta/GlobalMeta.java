/*
 * JPA entity holding Open Graph and Twitter card metadata. It ties to a menu and a sub-menu only
 * through plain id numbers, not mapped relations. Hibernate fills both timestamps itself.
 */
package com.solledex.DynamicWebsite.globalMeta;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;

import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.UpdateTimestamp;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Entity
public class GlobalMeta {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String ogTitle;
    /**
     * Mapped to an unbounded TEXT column instead of a default-length string column.
     */
    @Lob
    @Column(columnDefinition = "TEXT")
    private String ogDescription;
    private String ogImageUrl;
    private String twitterTitle;
    @Lob
    @Column(columnDefinition = "TEXT")
    private String twitterDescription;
    private String twitterImageUrl;
    private Long menuId;
    private Long subMenuId;

   @CreationTimestamp
    private LocalDateTime createdAt;
    /**
     * Hibernate refreshes this on each update, while createdAt is set only at insert.
     */
    @UpdateTimestamp
    private LocalDateTime lastModified;
}
