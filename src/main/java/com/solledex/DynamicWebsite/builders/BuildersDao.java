/*
 * Thin data-access layer that forwards each call to the Spring Data BuildersRepository without
 * extra logic, so saves, lookups and deletes keep the repository's own behaviour.
 */
package com.solledex.DynamicWebsite.builders;

import java.util.List;
import java.util.Optional;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@AllArgsConstructor
public class BuildersDao {


    private final BuildersRepository buildersRepository;

    /**
     * save returns the persisted entity, and callers should keep the returned instance rather than
     * the argument they passed in.
     */
    public Builders createBuilder(Builders builders){
       return  buildersRepository.save(builders);
    }

    /**
     * Yields an empty Optional when no row has this id; the caller decides how to report that.
     */
    public Optional<Builders> findById(Long id){
        return buildersRepository.findById(id);
    }

    public List<Builders> findAll(){
       return buildersRepository.findAll();
    }

    public void deleteByid(Long id){
        buildersRepository.deleteById(id);
    }
    /**
     * Forwards to findByProductid, whose lowercase spelling must match the entity field for Spring
     * Data to derive the query.
     */
    public List<Builders> findByProductId(Long id){
        return buildersRepository.findByProductid(id);
    }

    public List<Builders> findByMenuId(Long menuKey){
        return buildersRepository.findByMenuKey(menuKey);
    }

    public List<Builders> findByPropertyId(Long id){
        return buildersRepository.findByPropertyId(id);
    }
    public List<Builders> findByEcomProductId(Long id){
        return buildersRepository.findByEcomProductId(id);
    }
}
