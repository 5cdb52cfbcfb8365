/*
 * Carries a job posting's fields into and out of the service layer, which copies them one for one
 * to and from the Job entity.
 */
package com.solledex.DynamicWebsite.careerPage;

import java.time.LocalDate;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class JobDto {
    /**
     * Ignored on create and update; only set when a stored job is returned by id.
     */
    private Long id;
    private String title;
    private List<String> skills;
    private List<String> benifites;
    private String jobid;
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
