package com.solledex.DynamicWebsite.authentication;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/*
-- lombok annotations generate boilerplate code: @Data, @AllArgsConstructor, @NoArgsConstructor, @Builder
-- @Data automatically creates getters, setters, toString() equals() and hashCode() method
-- @AllArgsConstructor generates a constructor with all arguments
-- @NoArgsConstructor generates a default constructor
-- @Builder generates a builder pattern for easy creation of object.
-- response class: Used to return the token after authentication; fields not set stay null
*/

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class AuthenticationResponse {
	/**
	 * Set by both register and authenticate. Only authenticate fills sidebarcomponent, so after
	 * register that list stays null.
	 */
	private String token;
    private List<String> sidebarcomponent;

}
