package com.solledex.DynamicWebsite.sidebar;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@AllArgsConstructor
public class SideBarComponentserviceimpl implements SideBarComponentService{
    private final SideBarComponentDao categryDao;
    @Override
    public ApplicationResponse<SideBarComponent> createCategry(SideBarComponentDtto categryDto) {
        try {
            SideBarComponent categry = mapRequestToEntity(categryDto);
            SideBarComponent saveCategry = categryDao.createCategry(categry);
            return  ApplicationResponse.success("Successfully create categry", saveCategry);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while creat categry" + e.getMessage());
        }
    }
    private SideBarComponent mapRequestToEntity(SideBarComponentDtto categryDto){
        return SideBarComponent.builder().categoryname(categryDto.getCategoryname()).build();
    }
    @Override
    public ApplicationResponse<List<SideBarComponent>> findall() {
        try {
            List<SideBarComponent> categries = categryDao.findall();
            if (categries.isEmpty()) {
                return ApplicationResponse.error("categry is not found");
            }
            return  ApplicationResponse.success("Successfully find all categry", categries); 
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findall categry" + e.getMessage());
        }
    }
    
}
