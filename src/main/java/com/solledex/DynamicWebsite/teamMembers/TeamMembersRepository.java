/*
 * Spring Data JPA repository for TeamMembers entities keyed by Long, inheriting its CRUD
 * operations.
 */
package com.solledex.DynamicWebsite.teamMembers;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface TeamMembersRepository extends JpaRepository<TeamMembers, Long> {
}
