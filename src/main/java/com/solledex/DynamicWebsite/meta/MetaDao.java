/*
 * Thin data-access layer for meta records that forwards create, list, lookup and delete calls to
 * MetaRepository.
 */
package com.solledex.DynamicWebsite.meta;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@RequiredArgsConstructor
public class MetaDao {
    private final MetaRepository metaRepository;

    /**
     * save inserts when the id is null and merges otherwise.
     */
    public Meta createMeta(Meta meta) {
        return metaRepository.save(meta);
    }

    public List<Meta> findAll() {
        return metaRepository.findAll();
    }

    public Optional<Meta> findById(Long id) {
        return metaRepository.findById(id);
    }

    public void deleteById(Long id) {
        metaRepository.deleteById(id);
    }
}
