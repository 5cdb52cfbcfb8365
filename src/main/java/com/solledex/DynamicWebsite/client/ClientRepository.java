/*
 * Spring Data JPA repository for Client entities keyed by Long, inheriting the standard CRUD and
 * paging queries.
 */
package com.solledex.DynamicWebsite.client;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ClientRepository extends JpaRepository<Client,Long> {

}
