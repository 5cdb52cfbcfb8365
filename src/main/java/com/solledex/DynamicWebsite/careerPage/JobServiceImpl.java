/*
 * Implements the job posting operations over jobDao. Each method catches any Exception and turns
 * it into an error ApplicationResponse whose message ends with the exception text. Creation runs
 * JobValidation first, then maps the request into a new Job and stores it. Updates load the stored
 * Job, overwrite its fields in place from the request and save it. Lookup by id maps the entity
 * back into a JobDto, while listing, creation and update return the entities themselves.
 */
package com.solledex.DynamicWebsite.careerPage;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;
import java.util.Optional;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@AllArgsConstructor
public class JobServiceImpl implements JobService {
    /**
     * Both are injected through the Lombok all-args constructor; the service keeps no other state.
     */
    private final JobDao jobDao;
    private final JobValidation jobValidation;

    @Override
    public ApplicationResponse<Job> createJob(JobDto jobDto) {
        try {
            // Runs before mapping, so an invalid request throws ValidationException, which the
            // catch below turns into an error response, and nothing is stored.
            jobValidation.validateRequest(jobDto);
            Job job = mapRequestToEntity(jobDto);
            Job saveJob = jobDao.createJob(job);
            return ApplicationResponse.success("Successfully create job", saveJob);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while create job" + e.getMessage());
        }
    }

    /**
     * Copies every request field except id, so the new entity carries no id from the request.
     */
    private Job mapRequestToEntity(JobDto jobDto) {
        return Job.builder()
                .title(jobDto.getTitle())
                .skills(jobDto.getSkills())
                .benifites(jobDto.getBenifites())
                .jobid(jobDto.getJobid())
                .description(jobDto.getDescription())
                .nationality(jobDto.getNationality())
                .location(jobDto.getLocation())
                .company(jobDto.getCompany())
                .type(jobDto.getType())
                .employmentStatus(jobDto.getEmploymentStatus())
                .employmentType(jobDto.getEmploymentType())
                .experience(jobDto.getExperience())
                .gender(jobDto.getGender())
                .degree(jobDto.getDegree())
                .positions(jobDto.getPositions())
                .date(jobDto.getDate())
                .build();
    }

    @Override
    public ApplicationResponse<List<Job>> findAll() {
        try {
            List<Job> jobs = jobDao.findAll();
            // An empty table is reported as an error, not as a success with an empty list.
            if (jobs.isEmpty()) {
                return ApplicationResponse.error("jobs not found");
            }
            return ApplicationResponse.success("Successfully find all jobs", jobs);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all job" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<?> findById(Long id) {
        try {
            Optional<Job> optional = jobDao.findById(id);
            if (optional.isPresent()) {
                // Only this lookup answers with a JobDto; the other methods return Job entities or
                // null.
                JobDto jobDto = mapToEntityDto(optional.get());
                return ApplicationResponse.success("Successfully find by jobs id", jobDto);
            }
            return ApplicationResponse.error("jobs not found");
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find by job id" + e.getMessage());
        }
    }

    private JobDto mapToEntityDto(Job job) {
        return JobDto.builder()
                .id(job.getId())
                .title(job.getTitle())
                .skills(job.getSkills())
                .benifites(job.getBenifites())
                .jobid(job.getJobid())
                .description(job.getDescription())
                .nationality(job.getNationality())
                .location(job.getLocation())
                .company(job.getCompany())
                .type(job.getType())
                .employmentStatus(job.getEmploymentStatus())
                .employmentType(job.getEmploymentType())
                .experience(job.getExperience())
                .gender(job.getGender())
                .degree(job.getDegree())
                .positions(job.getPositions())
                .date(job.getDate())
                .build();
    }

    @Override
    public ApplicationResponse<Job> updateById(JobDto jobDto, Long id) {
        try {
            Optional<Job> optional = jobDao.findById(id);
            // Called without an isPresent check: for an unknown id, get throws
            // NoSuchElementException, which the catch turns into an error response, so no separate
            // not-found message is produced.
            Job job = optional.get();
            updateRequestFromEntity(job, jobDto);
            Job saveJob = jobDao.updateById(job);
            return ApplicationResponse.success("Successfully update by jobs id", saveJob);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update by job id" + e.getMessage());
        }
    }

    /**
     * Overwrites every field except id with the request's values, nulls included, and updateById
     * runs no JobValidation, so fields left null in the request become null on the stored job.
     */
    private void updateRequestFromEntity(Job job, JobDto jobDto) {
        job.setTitle(jobDto.getTitle());
        job.setSkills(jobDto.getSkills());
        job.setDescription(jobDto.getDescription());
        job.setLocation(jobDto.getLocation());
        job.setBenifites(jobDto.getBenifites());
        job.setJobid(jobDto.getJobid());
        job.setNationality(jobDto.getNationality());
        job.setCompany(jobDto.getCompany());
        job.setType(jobDto.getType());
        job.setEmploymentStatus(jobDto.getEmploymentStatus());
        job.setEmploymentType(jobDto.getEmploymentType());
        job.setExperience(jobDto.getExperience());
        job.setGender(jobDto.getGender());
        job.setDegree(jobDto.getDegree());
        job.setPositions(jobDto.getPositions());
        job.setDate(jobDto.getDate());
    }

    @Override
    public ApplicationResponse<Job> deleteById(Long id) {
        try {
            Optional<Job> optional = jobDao.findById(id);
            // Checked first so an unknown id is answered with a not-found error and
            // jobDao.deleteById is never called for it.
            if (optional.isEmpty()) {
                return ApplicationResponse.error("jobs id is not found");
            }
            jobDao.deleteById(id);
            // Success carries null data since the deleted job is not returned.
            return ApplicationResponse.success("Successfully delete by job id", null);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete by job id" + e.getMessage());
        }
    }
}
