/*
 * Thin persistence layer over the Spring Data repository. Creating a component saves it and
 * returns the saved instance with its generated id; listing loads every row with no filter or
 * paging.
 */
package com.solledex.DynamicWebsite.sidebar;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@AllArgsConstructor
public class SideBarComponentDao {
    private final SideBarComponentRepository sideBarComponentRepository;
    public SideBarComponent createSideBarComponent(SideBarComponent sideBarComponent) {
        return sideBarComponentRepository.save(sideBarComponent);
    }
    public List<SideBarComponent> findall() {
        return sideBarComponentRepository.findAll();
    }
}
