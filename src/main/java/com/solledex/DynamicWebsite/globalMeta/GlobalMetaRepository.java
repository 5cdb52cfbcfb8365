/*
 * Spring Data JPA repository for GlobalMeta keyed by Long; each query is derived from its method
 * name, so renaming a method changes its query.
 */
package com.solledex.DynamicWebsite.globalMeta;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface GlobalMetaRepository extends JpaRepository<GlobalMeta ,Long> {
    public Optional<GlobalMeta> findByMenuIdAndSubMenuId(Long menuId, Long subMenuId);

    public Optional<GlobalMeta> findByMenuId(Long menuId);

    public Optional<GlobalMeta> findBySubMenuId(Long subMenuId);

    /**
     * Selects rows where menuId equals the argument and subMenuId IS NULL.
     */
    public Optional<GlobalMeta> findByMenuIdAndSubMenuIdIsNull(Long menuId);

}
