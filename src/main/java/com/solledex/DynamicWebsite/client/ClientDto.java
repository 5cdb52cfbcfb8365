/*
 * Transfer object for a client entry with an id, name, description, designation and image string.
 */
package com.solledex.DynamicWebsite.client;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ClientDto {
    private Long id;
    private String name;
    private String description;
    private String designation;
    private String image;
}
