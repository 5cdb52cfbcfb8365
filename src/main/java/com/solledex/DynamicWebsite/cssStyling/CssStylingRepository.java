/*
 * Spring Data JPA repository for CssStyling keyed by Long; the finders and the product delete are
 * derived from method names, while menu deletion uses an explicit JPQL query.
 */
package com.solledex.DynamicWebsite.cssStyling;

import jakarta.transaction.Transactional;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface CssStylingRepository extends JpaRepository<CssStyling, Long> {

    /**
     * Bulk JPQL delete matching on the menu association's id; Modifying is required for a
     * non-select query, and Transactional opens the write transaction it needs.
     */
    @Transactional
    @Modifying
    @Query("DELETE FROM CssStyling cs WHERE cs.menu.id = :menuId")
    void deleteByMenuId(@Param("menuId") Long menuId);

    List<CssStyling> findByProductid(Long productid);

    /**
     * Derived delete, unlike the bulk query above, loads the matching entities and removes them
     * one by one.
     */
    void deleteByProductid(Long productid);

    List<CssStyling> findByPropertyId(Long propertyId);

    List<CssStyling> findByEcomProductId(Long ecomProductId);
}
