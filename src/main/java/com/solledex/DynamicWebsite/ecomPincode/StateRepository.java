/*
 * Spring Data JPA CRUD access to State rows keyed by Long id.
 */
package com.solledex.DynamicWebsite.ecomPincode;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface StateRepository extends JpaRepository<State, Long> {
}
