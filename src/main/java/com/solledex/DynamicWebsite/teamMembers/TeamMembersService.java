/*
 * Contract for team member CRUD as called by the controller. Reads return TeamMembersDto, while
 * create and update return the saved TeamMembers entity, all wrapped in ApplicationResponse.
 */
package com.solledex.DynamicWebsite.teamMembers;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface TeamMembersService {
    ApplicationResponse<List<TeamMembersDto>> findAll();

    ApplicationResponse<TeamMembers> createTeamMembers(TeamMembersDto teamMembersDto);

    ApplicationResponse<TeamMembersDto> findById(Long id);

    ApplicationResponse<TeamMembers> updateById(TeamMembersDto teamMembersDto, Long id);

    ApplicationResponse<TeamMembers> deleteById(Long id);
}
