/*
 * Spring Data repository for ImageComponent with Long keys, adding one bulk delete by parent
 * section.
 */
package com.solledex.DynamicWebsite.sectionimpl;

import jakarta.transaction.Transactional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface ImageComponentRepository extends JpaRepository<ImageComponent,Long> {

/**
 * The JPQL delete runs straight in the database, bypassing already-loaded entities; Modifying
 * marks it as a write query and Transactional supplies the transaction it requires.
 */
@Modifying
@Transactional
@Query("DELETE FROM ImageComponent ic WHERE ic.implementation.id = :sectionId")
void deleteByImplementationId(@Param("sectionId") Long sectionId);
    
}
