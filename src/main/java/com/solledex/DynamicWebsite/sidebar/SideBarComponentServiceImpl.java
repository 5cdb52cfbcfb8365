/*
 * Turns the DTO into a new entity, saves it through the DAO, and wraps either the saved entity or
 * the exception message in ApplicationResponse. Listing returns an error response when the table
 * has no rows.
 */
package com.solledex.DynamicWebsite.sidebar;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@AllArgsConstructor
public class SideBarComponentServiceImpl implements SideBarComponentService{
    private final SideBarComponentDao sideBarComponentDao;
    @Override
    public ApplicationResponse<SideBarComponent> createSideBarComponent(SideBarComponentDto sideBarComponentDto) {
        try {
            // The builder leaves id, createdAt and lastModified null, so the save inserts a new
            // row and Hibernate fills in both timestamps.
            SideBarComponent sideBarComponent = mapRequestToEntity(sideBarComponentDto);
            SideBarComponent saveSideBarComponent = sideBarComponentDao.createSideBarComponent(sideBarComponent);
            return  ApplicationResponse.success("Successfully create categry", saveSideBarComponent);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while creat categry" + e.getMessage());
        }
    }
    private SideBarComponent mapRequestToEntity(SideBarComponentDto sideBarComponentDto){
        // A null categoryname is copied unchanged; nothing here checks it.
        return SideBarComponent.builder().categoryname(sideBarComponentDto.getCategoryname()).build();
    }
    @Override
    public ApplicationResponse<List<SideBarComponent>> findall() {
        try {
            List<SideBarComponent> sideBarComponents = sideBarComponentDao.findall();
            // With zero rows the result is the error "categry is not found"; with three rows it is
            // a success carrying all three.
            if (sideBarComponents.isEmpty()) {
                return ApplicationResponse.error("categry is not found");
            }
            return  ApplicationResponse.success("Successfully find all categry", sideBarComponents); 
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findall categry" + e.getMessage());
        }
    }
    
}
