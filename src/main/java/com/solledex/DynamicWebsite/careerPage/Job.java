/*
 * JPA entity for a job posting with a title, a long description, classification fields held as
 * free strings, and a posting date.
 */
package com.solledex.DynamicWebsite.careerPage;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;

import java.time.LocalDate;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Entity
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class Job {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String title;
    /**
     * Skills are stored in a separate value table named job_skills, one row per string, joined
     * back by the job's id.
     */
    @ElementCollection
    @CollectionTable(name = "job_skills")
    private List<String> skills;
    /**
     * Benefits use the same value-table scheme in job_benifites.
     */
    @ElementCollection
    @CollectionTable(name = "job_benifites")
    private List<String> benifites;
    private String jobid;
    @Lob
    @Column(columnDefinition = "TEXT")
    private String description;
    private String nationality;
    private String location;
    private String company;
    private String type;
    private String employmentStatus;
    private String employmentType;
    private String experience;
    private String gender;
    private String degree;
    private String positions;
    private LocalDate date;
}
