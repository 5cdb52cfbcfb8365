/*
 * Contract that the controller calls; the implementation reports both success and failure inside
 * ApplicationResponse.
 */
package com.solledex.DynamicWebsite.sidebar;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface SideBarComponentService {
    public  ApplicationResponse<SideBarComponent> createSideBarComponent(SideBarComponentDto sideBarComponentDto);
    public  ApplicationResponse<List<SideBarComponent>> findall();
}
