/*
 * Spring Data repository for Address entities keyed by Long, adding a lookup that returns all
 * addresses of one customer, or an empty list.
 */
package com.solledex.DynamicWebsite.ecomCustomer;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface AddressRepository extends JpaRepository<Address,Long> {
    List<Address> findByCustomerId(Long customerId);
}
