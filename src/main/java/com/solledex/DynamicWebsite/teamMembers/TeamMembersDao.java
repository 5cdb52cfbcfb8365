/*
 * Forwards team member persistence calls to TeamMembersRepository with no added logic. The service
 * uses createTeamMembers for both inserts and updates.
 */
package com.solledex.DynamicWebsite.teamMembers;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@RequiredArgsConstructor
public class TeamMembersDao {
    private final TeamMembersRepository teamMembersRepository;

    /**
     * Save inserts when the entity has no id and updates when it was loaded with one, which is why
     * update reuses this method.
     */
    public TeamMembers createTeamMembers(TeamMembers teamMembers) {
        return teamMembersRepository.save(teamMembers);
    }

    public Optional<TeamMembers> findById(Long id) {
        return teamMembersRepository.findById(id);

    }

    public List<TeamMembers> findAll() {
        return teamMembersRepository.findAll();
    }

    public void deleteById(Long id) {
        teamMembersRepository.deleteById(id);
    }
}
