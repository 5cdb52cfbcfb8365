/*
 * JPA entity for one team member's profile: a name, an image reference, role text, a long
 * description and a social-media icon/URL pair, keyed by a database-generated id.
 */
package com.solledex.DynamicWebsite.teamMembers;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Entity
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TeamMembers {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String name;
    private String image;
    private String position;
    private String designation;
    @Lob
    @Column(columnDefinition = "TEXT")
    private String description;
    /**
     * One icon field and one URL field, so each member holds a single link.
     */
    private String socialmediaIcon;
    private String socialmediaUrl;
}
