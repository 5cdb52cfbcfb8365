/*
 * Thin persistence wrapper that forwards create, list, lookup and delete calls to
 * ExpandableRepository.
 */
package com.solledex.DynamicWebsite.expandable;

import java.util.List;
import java.util.Optional;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@AllArgsConstructor
public class ExpandableDao {

    private final ExpandableRepository expandableRepository;

    /**
     * Spring Data's save inserts or updates depending on the entity's id and returns the saved
     * instance.
     */
    public Expandable createExpandable(Expandable expandable){
        return expandableRepository.save(expandable);
    }

    public List<Expandable> findAll(){
        return expandableRepository.findAll();
    }

    public Optional<Expandable> findById(Long id){
        return expandableRepository.findById(id);
    }

    /**
     * Deletes by entity rather than by id, so a caller must load the entity first.
     */
    public void delete(Expandable expandable){
        expandableRepository.delete(expandable);
    }
}
