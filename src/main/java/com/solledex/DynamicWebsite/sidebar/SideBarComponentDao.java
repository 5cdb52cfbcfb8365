package com.solledex.DynamicWebsite.sidebar;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@AllArgsConstructor
public class SideBarComponentDao {
    private final SideBarComponentRepository categryRepository;
    public SideBarComponent createCategry(SideBarComponent categry) {
        return categryRepository.save(categry);
    }
    public List<SideBarComponent> findall() {
        return categryRepository.findAll();
    }
}
