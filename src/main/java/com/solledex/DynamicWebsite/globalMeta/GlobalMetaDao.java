/*
 * Forwards every call unchanged to GlobalMetaRepository, giving the service a single place to
 * reach stored GlobalMeta rows.
 */
package com.solledex.DynamicWebsite.globalMeta;

import java.util.List;
import java.util.Optional;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@AllArgsConstructor
public class GlobalMetaDao {
    private final GlobalMetaRepository globalMetaRepository;


    /**
     * Used for both inserts and updates: save inserts an entity that has no id and merges one that
     * already has an id.
     */
    public GlobalMeta createGlobalMeta(GlobalMeta globalMeta) {
        return globalMetaRepository.save(globalMeta);
    }

    public Optional<GlobalMeta> findById(Long id) {
        return globalMetaRepository.findById(id);
    }

    public List<GlobalMeta> findAll(){
        return globalMetaRepository.findAll();
    }

    public void deleteById(Long id){
        globalMetaRepository.deleteById(id);
    }

    /**
     * Returns an Optional, so if more than one row matches, Spring Data throws instead of picking
     * one of them.
     */
    public Optional<GlobalMeta> findByMenuIdAndSubMenuId(Long menuId, Long subMenuId){
        return globalMetaRepository.findByMenuIdAndSubMenuId(menuId,subMenuId);
    }

    public Optional<GlobalMeta> findByMenuId(Long menuId){
        return globalMetaRepository.findByMenuId(menuId);
    }

    public Optional<GlobalMeta> findBySubMenuId(Long subMenuId){
        return globalMetaRepository.findBySubMenuId(subMenuId);
    }

    /**
     * Matches only a menu-level record, meaning a row for this menu whose subMenuId column is
     * null.
     */
    public Optional<GlobalMeta> findByMenuIdAndSubMenuIdIsNull(Long menuId){
        return globalMetaRepository.findByMenuIdAndSubMenuIdIsNull(menuId);
    }
}
