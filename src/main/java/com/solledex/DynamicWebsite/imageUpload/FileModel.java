/*
 * JPA entity mapped to the file table, holding one uploaded file's link and a section id; Lombok
 * generates accessors, a builder and both constructors.
 */
package com.solledex.DynamicWebsite.imageUpload;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Entity
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "file")
public class FileModel {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long fileid;
    private Long sectionimplid;
    private String filelink;

}
