/*
 * Checks a job request before creation, throwing ValidationException with a field-specific message
 * at the first missing value and returning normally when all pass. Checks run in a fixed order, so
 * a request missing both title and skills reports only "Job title is required".
 */
package com.solledex.DynamicWebsite.careerPage;

import com.solledex.DynamicWebsite.exception.ValidationException;

import org.springframework.stereotype.Service;

@Service
public class JobValidation {

    /**
     * Each string or list must be non-null and non-empty; isEmpty accepts whitespace-only strings,
     * and id and date are not checked at all.
     */
    public void validateRequest(JobDto jobDto) throws ValidationException {
        // The null check comes first so the getter calls below never run on a null request.
        if (jobDto == null) {
            throw new ValidationException("jobDto cannot be null");
        }

        if (jobDto.getTitle() == null || jobDto.getTitle().isEmpty()) {
            throw new ValidationException("Job title is required");
        }

        // Lists need at least one element, but the elements themselves, including null or empty
        // strings, are not inspected.
        if (jobDto.getSkills() == null || jobDto.getSkills().isEmpty()) {
            throw new ValidationException("Skills are required");
        }

        if (jobDto.getBenifites() == null || jobDto.getBenifites().isEmpty()) {
            throw new ValidationException("Benefits are required");
        }

        if (jobDto.getJobid() == null || jobDto.getJobid().isEmpty()) {
            throw new ValidationException("Job ID is required");
        }

        if (jobDto.getDescription() == null || jobDto.getDescription().isEmpty()) {
            throw new ValidationException("Job description is required");
        }

        if (jobDto.getNationality() == null || jobDto.getNationality().isEmpty()) {
            throw new ValidationException("Nationality is required");
        }

        if (jobDto.getLocation() == null || jobDto.getLocation().isEmpty()) {
            throw new ValidationException("Job location is required");
        }

        if (jobDto.getCompany() == null || jobDto.getCompany().isEmpty()) {
            throw new ValidationException("Company name is required");
        }

        if (jobDto.getType() == null || jobDto.getType().isEmpty()) {
            throw new ValidationException("Job type is required");
        }

        if (jobDto.getEmploymentStatus() == null || jobDto.getEmploymentStatus().isEmpty()) {
            throw new ValidationException("Employment status is required");
        }

        if (jobDto.getEmploymentType() == null || jobDto.getEmploymentType().isEmpty()) {
            throw new ValidationException("Employment type is required");
        }

        if (jobDto.getExperience() == null || jobDto.getExperience().isEmpty()) {
            throw new ValidationException("Experience is required");
        }

        if (jobDto.getGender() == null || jobDto.getGender().isEmpty()) {
            throw new ValidationException("Gender is required");
        }

        if (jobDto.getDegree() == null || jobDto.getDegree().isEmpty()) {
            throw new ValidationException("Degree is required");
        }

        // Positions is held as a String and only its presence is checked, so a non-numeric value
        // passes.
        if (jobDto.getPositions() == null || jobDto.getPositions().isEmpty()) {
            throw new ValidationException("Positions are required");
        }
    }
}
