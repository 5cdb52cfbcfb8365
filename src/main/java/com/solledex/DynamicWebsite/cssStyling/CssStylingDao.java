/*
 * Thin persistence layer that passes each CssStyling read, save and delete straight to
 * CssStylingRepository and returns its result unchanged, adding no checks, mapping or transaction
 * handling of its own.
 */
package com.solledex.DynamicWebsite.cssStyling;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@RequiredArgsConstructor
public class CssStylingDao {

    private final CssStylingRepository cssStylingRepository;

    /**
     * Create and update share the same save call; Spring Data inserts when the entity is new and
     * merges it otherwise, so a caller passing an existing id gets an update.
     */
    public CssStyling createCssStyling(CssStyling cssStyling) {
        return cssStylingRepository.save(cssStyling);
    }

    public List<CssStyling> findAll() {
        return cssStylingRepository.findAll();
    }

    public Optional<CssStyling> findById(Long id) {
        return cssStylingRepository.findById(id);
    }

    public CssStyling updateCssStyling(CssStyling existing) {
        return  cssStylingRepository.save(existing);
    }

    public void delete(CssStyling cssStyling) {
         cssStylingRepository.delete(cssStyling);
    }

    /**
     * Goes through the bulk JPQL delete, which removes matching rows in one statement without
     * loading the entities first.
     */
    public void deleteByMenuId(Long menuId) {
        cssStylingRepository.deleteByMenuId(menuId);
    }

    public void deleteByProductid(Long productid) {
        cssStylingRepository.deleteByProductid(productid);
    }

    public List<CssStyling> findByProductid(Long id) {
        return cssStylingRepository.findByProductid(id);
    }

    public List<CssStyling> findByPropertyId(Long id) {
        return cssStylingRepository.findByPropertyId(id);
    }

    public List<CssStyling> findByEcomProductId(Long id) {
        return cssStylingRepository.findByEcomProductId(id);
    }
}
