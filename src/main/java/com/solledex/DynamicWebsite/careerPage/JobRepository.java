/*
 * Spring Data JPA access to Job entities keyed by Long ids.
 */
package com.solledex.DynamicWebsite.careerPage;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface JobRepository extends JpaRepository<Job,Long> {
}
