/*
 * JPA entity for a project category, with a database-generated id, a description stored in a TEXT
 * column, and creation and modification times filled in by Hibernate.
 */
package com.solledex.DynamicWebsite.projectCategory;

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
@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ProjectCategory {
@Id
@GeneratedValue(strategy = GenerationType.IDENTITY)
private Long id;
private String addCategory;
private String categoryimage;
@Lob
@Column(columnDefinition = "TEXT")
private String description;
private String hoverclass;
private Boolean active;
/**
 * Hibernate sets createdAt once on insert and refreshes lastModified on each update, so builders
 * need not set either.
 */
@CreationTimestamp
private LocalDateTime createdAt;
@UpdateTimestamp
private LocalDateTime lastModified;
}
