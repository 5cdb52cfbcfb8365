/*
 * Transfer object for a team member with a name, image, position, designation and description,
 * plus one social media icon and url pair.
 */
package com.solledex.DynamicWebsite.teamMembers;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TeamMembersDto {
    private Long id;
    private String name;
    private String image;
    private String position;
    private String designation;
    private String description;
    private String socialmediaIcon;
    private String socialmediaUrl;
}
