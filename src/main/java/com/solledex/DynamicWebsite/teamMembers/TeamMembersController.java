/*
 * Exposes team member create, list, lookup, update and delete over HTTP under /api/teammembers.
 * Each call is delegated to TeamMembersService and its ApplicationResponse is returned unchanged,
 * so failures come back inside the response body rather than as HTTP error statuses. List and
 * lookup return TeamMembersDto values, while save and update return the stored entity. The
 * optional Authorization header and url parameter are bound on every handler but not passed on.
 */
package com.solledex.DynamicWebsite.teamMembers;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/teammembers")
@RequiredArgsConstructor
public class TeamMembersController {

    private final TeamMembersService teamMembersService;

    @GetMapping("/findall")
    public ApplicationResponse<List<TeamMembersDto>> findAll(@RequestHeader(value = "Authorization", required = false) String token
            , @RequestParam(value = "url", required = false) String url) {
        try {
            return teamMembersService.findAll();
        } catch (Exception e) {
            // Only exceptions that escape the service's own try blocks reach this point and become
            // an error response.
            return ApplicationResponse.error("An error occurred while findAll" + e.getMessage());
        }
    }

    /**
     * The body is saved as sent with no checks on the way in, whatever fields it leaves null.
     */
    @PostMapping("/save")
    public ApplicationResponse<TeamMembers> createTeamMembers(@RequestBody TeamMembersDto teamMembersDto
            , @RequestHeader(value = "Authorization", required = false) String token
            , @RequestParam(value = "url", required = false) String url) {
        try {
            return teamMembersService.createTeamMembers(teamMembersDto);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while createTeamMembers" + e.getMessage());
        }
    }

    /**
     * Spring rejects a request with no id parameter before this runs. An unknown id yields the
     * service's "TeamMembers not found" error.
     */
    @GetMapping("/findbyid")
    public ApplicationResponse<TeamMembersDto> findById(@RequestParam Long id
            , @RequestHeader(value = "Authorization", required = false) String token
            , @RequestParam(value = "url", required = false) String url) {
        try {
            return teamMembersService.findById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findById" + e.getMessage());
        }
    }

    /**
     * Arguments are passed as body first, then id, matching TeamMembersService.updateById. Every
     * field of the body replaces the stored value, so any field left out becomes null.
     */
    @PostMapping("/updatebyid")
    public ApplicationResponse<TeamMembers> updateById(@RequestBody TeamMembersDto teamMembersDto, @RequestParam Long id
            , @RequestHeader(value = "Authorization", required = false) String token
            , @RequestParam(value = "url", required = false) String url) {
        try {
            return teamMembersService.updateById(teamMembersDto, id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while createTeamMembers" + e.getMessage());
        }
    }
    /**
     * The service checks that the id exists before deleting, so an unknown id returns an error
     * response.
     */
    @DeleteMapping("/deletebyid")
    public ApplicationResponse<TeamMembers> deleteById(@RequestParam Long id
            , @RequestHeader(value = "Authorization", required = false) String token
            , @RequestParam(value = "url", required = false) String url) {
        try {
            return teamMembersService.deleteById(id);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while deleteById" + e.getMessage());
        }
    }
}
