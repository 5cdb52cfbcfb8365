/*
 * Maps a banner record to a database table through JPA, holding its text, image references, link,
 * animation settings and audit times.
 */
package com.solledex.DynamicWebsite.bannerPage;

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

@Entity
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class Banner {

	/**
	 * The database assigns the id on insert, so a new Banner has a null id until it is saved.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;
	private String title;
	private String position;
	private String uploadImage;
	private String uploadImage2;
	private String url;
	
	/**
	 * Mapped to a TEXT column so long descriptions fit.
	 */
	@Lob
	@Column(columnDefinition = "TEXT")
	private String description;
	private String nextPage;
	private String animationType;
	private String textButton;
	
	/**
	 * Hibernate sets this when the row is first inserted, and refreshes lastModified on each
	 * update.
	 */
	@CreationTimestamp
	private LocalDateTime createdAt;
	
	@UpdateTimestamp
	private LocalDateTime lastModified;
	
}
