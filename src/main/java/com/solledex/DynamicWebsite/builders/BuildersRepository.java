/*
 * Spring Data derives each finder's query from its method name, returning rows whose named field
 * equals the argument, or an empty list when none match.
 */
package com.solledex.DynamicWebsite.builders;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface BuildersRepository extends JpaRepository<Builders,Long> {

    List<Builders> findByProductid(Long id);
    List<Builders> findByMenuKey(Long menuKey);
    List<Builders> findByPropertyId(Long id);
    List<Builders> findByEcomProductId(Long id);
}
