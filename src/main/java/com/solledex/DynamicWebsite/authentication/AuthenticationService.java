package com.solledex.DynamicWebsite.authentication;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.password.PasswordDto;
import com.solledex.DynamicWebsite.user.User;

/*
-- Interface defining the contract for authentication and user related operations
-- AuthenticationResponse = type of response returned for successful authentication
-- Response object contains the JWT token or the related user data
 */
public interface AuthenticationService {
	
	ApplicationResponse<AuthenticationResponse> register(UserResponse response);
	
	ApplicationResponse<AuthenticationResponse> authenticate(UserResponse secRequest);
	
	ApplicationResponse<UserResponse> getUserDetails(String token);
	
	/**
	 * Unlike the other methods, this returns the dto directly, and an implementation may throw
	 * when no user matches.
	 */
	PasswordDto getPassDetails(String jwt);
	
	ApplicationResponse<UserResponse> getUserByUrl(String urlParam);
	
	/**
	 * Takes the raw JWT and reads the user email from its "sub" claim.
	 */
	ApplicationResponse<UserResponse> getUserDetailsfromToken(String jwt);

	ApplicationResponse<User> updateById(Long id, UserResponse response);

}
