package com.solledex.DynamicWebsite.sidebar;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface SideBarComponentService {
    public  ApplicationResponse<SideBarComponent> createCategry(SideBarComponentDtto categryDto);
    public  ApplicationResponse<List<SideBarComponent>> findall();
}
