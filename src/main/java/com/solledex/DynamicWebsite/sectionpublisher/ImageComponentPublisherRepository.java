/*
 * Gives standard CRUD and paging on ImageComponentPublisher entities keyed by Long ids; Spring
 * Data generates the implementation at runtime.
 */
package com.solledex.DynamicWebsite.sectionpublisher;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ImageComponentPublisherRepository extends JpaRepository<ImageComponentPublisher, Long> {
}
