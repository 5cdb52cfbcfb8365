/*
 * Implements team member CRUD on top of TeamMembersDao. Request DTOs are converted into
 * TeamMembers entities for writes, and entities back into DTOs for reads. Every public method
 * wraps its work in a try block and returns failures as ApplicationResponse errors instead of
 * throwing. Create and update both persist through the DAO's createTeamMembers, which saves either
 * a new entity or a loaded one.
 */
package com.solledex.DynamicWebsite.teamMembers;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class TeamMembersServiceImpl implements TeamMembersService {

    private final TeamMembersDao teamMembersDao;

    @Override
    public ApplicationResponse<List<TeamMembersDto>> findAll() {
        try {
            List<TeamMembers> teamMembers = teamMembersDao.findAll();
            // No rows is treated as an error rather than a success with an empty list.
            if (teamMembers.isEmpty()) {
                return ApplicationResponse.error("TeamMembers not found");
            }
            // Each entity is mapped to a DTO so the listing has the same shape as a findById
            // result.
            List<TeamMembersDto> teamMembersDtos = teamMembers.stream()
                    .map(this::mapEntityToDto)
                    .collect(Collectors.toList());
            return ApplicationResponse.success("Successfully find all team members", teamMembersDtos);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all createTeamMembers" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<TeamMembers> createTeamMembers(TeamMembersDto teamMembersDto) {
        try {
            // Nothing is checked before mapping. A null request makes the mapper throw
            // NullPointerException, which the catch returns as an error.
            TeamMembers teamMembers = mapRequestToEntity(teamMembersDto);
            TeamMembers saveTeamMembers = teamMembersDao.createTeamMembers(teamMembers);
            return ApplicationResponse.success("Successfully create team members", saveTeamMembers);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while createTeamMembers" + e.getMessage());
        }
    }

    /**
     * Copies all seven content fields but not id, so the save treats the result as a new record.
     */
    private TeamMembers mapRequestToEntity(TeamMembersDto teamMembersDto) {
        return TeamMembers.builder()
                .name(teamMembersDto.getName())
                .image(teamMembersDto.getImage())
                .position(teamMembersDto.getPosition())
                .designation(teamMembersDto.getDesignation())
                .description(teamMembersDto.getDescription())
                .socialmediaIcon(teamMembersDto.getSocialmediaIcon())
                .socialmediaUrl(teamMembersDto.getSocialmediaUrl())
                .build();
    }

    @Override
    public ApplicationResponse<TeamMembersDto> findById(Long id) {
        try {
            Optional<TeamMembers> optional = teamMembersDao.findById(id);
            if (optional.isEmpty()) {
                return ApplicationResponse.error("TeamMembers not found");
            }
            TeamMembersDto teamMembersDto = mapEntityToDto(optional.get());
            return ApplicationResponse.success("Successfully find by team members", teamMembersDto);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while  find by team members" + e.getMessage());
        }
    }

    /**
     * This is the inverse of mapRequestToEntity plus the id, so clients receive the key they need
     * for update and delete.
     */
    private TeamMembersDto mapEntityToDto(TeamMembers teamMembers) {
        return TeamMembersDto.builder()
                .id(teamMembers.getId())
                .name(teamMembers.getName())
                .image(teamMembers.getImage())
                .designation(teamMembers.getDesignation())
                .position(teamMembers.getPosition())
                .description(teamMembers.getDescription())
                .socialmediaIcon(teamMembers.getSocialmediaIcon())
                .socialmediaUrl(teamMembers.getSocialmediaUrl())
                .build();
    }


    @Override
    public ApplicationResponse<TeamMembers> updateById(TeamMembersDto teamMembersDto, Long id) {
        try {
            // The entity is loaded first so the save below updates its row. If the id is unknown,
            // optional.get() throws NoSuchElementException and the catch returns an error
            // response.
            Optional<TeamMembers> optional = teamMembersDao.findById(id);
            TeamMembers teamMembers = optional.get();
            updateRequestFromEntity(teamMembers, teamMembersDto);
            // This reuses the DAO's create path; because the entity carries its id, the save
            // updates rather than inserts.
            TeamMembers saveTeamMembers = teamMembersDao.createTeamMembers(teamMembers);
            return ApplicationResponse.success("Successfully update by team members", saveTeamMembers);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while  update by team members" + e.getMessage());
        }
    }

    /**
     * Overwrites all seven fields unconditionally, so a field left null in the request clears the
     * stored value. For example, sending only name and position wipes image, designation,
     * description and both social media fields.
     */
    private void updateRequestFromEntity(TeamMembers teamMembers, TeamMembersDto teamMembersDto) {

        teamMembers.setName(teamMembersDto.getName());
        teamMembers.setDesignation(teamMembersDto.getDesignation());
        teamMembers.setDescription(teamMembersDto.getDescription());
        teamMembers.setSocialmediaIcon(teamMembersDto.getSocialmediaIcon());
        teamMembers.setSocialmediaUrl(teamMembersDto.getSocialmediaUrl());
        teamMembers.setImage(teamMembersDto.getImage());
        teamMembers.setPosition(teamMembersDto.getPosition());
    }

    @Override
    public ApplicationResponse<TeamMembers> deleteById(Long id) {
        try {
            // Existence is checked first so an unknown id gets a clear not-found error instead of
            // depending on how the repository's deleteById handles a missing row.
            Optional<TeamMembers> existTeamMembers = teamMembersDao.findById(id);
            if (existTeamMembers.isEmpty()) {
                return ApplicationResponse.error("TeamMembers id is not found");
            }
            teamMembersDao.deleteById(id);
            return ApplicationResponse.success("Successfully delete by team members", null);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while  delete by team members" + e.getMessage());
        }
    }
}
