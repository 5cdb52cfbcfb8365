/*
 * Declares the job posting operations; each answers with an ApplicationResponse wrapping the
 * result or an error.
 */
package com.solledex.DynamicWebsite.careerPage;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface JobService {
    ApplicationResponse<Job> createJob(JobDto jobDto);

    ApplicationResponse<List<Job>> findAll();

    /**
     * The wildcard lets the implementation answer with a JobDto rather than a Job.
     */
    ApplicationResponse<?> findById(Long id);

    ApplicationResponse<Job> updateById(JobDto jobDto, Long id);

    ApplicationResponse<Job> deleteById(Long id);
}
