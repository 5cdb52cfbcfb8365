/*
 * Exposes the authentication REST endpoints under /api/CMS. Each handler passes its request body,
 * header or id straight to AuthenticationService and returns that service's ApplicationResponse
 * unchanged. Registration and login take a UserResponse body over PUT, while reading user details
 * and updating a user use POST. No exception handling happens here, so failures from the service
 * propagate to Spring's own handling.
 */
package com.solledex.DynamicWebsite.authentication;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.user.User;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequiredArgsConstructor
@RequestMapping("/api/CMS")
public class LoginAndRegisterController {

	/**
	 * Injected through the Lombok-generated constructor, because the field is final.
	 */
	private final AuthenticationService authenticationService;
	
	@PutMapping("/register")
	public ApplicationResponse<AuthenticationResponse> register(@RequestHeader(value = "Authorization", required = false) String token,
			@RequestParam(value = "url", required = false) String url, 
			@RequestBody UserResponse registerDto) {
		return authenticationService.register(registerDto);
	}
	
	@PutMapping("/authenticate")
	public ApplicationResponse<AuthenticationResponse> authenticate(@RequestBody UserResponse registerDto, 
			@RequestHeader(value = "Authorization", required = false) String token,
			@RequestParam(value = "url", required = false) String url) {
		return authenticationService.authenticate(registerDto);
	}
	
	/**
	 * The Authorization header is required here, so Spring rejects a request without it before the
	 * service is called.
	 */
	@PostMapping("/getuserdetails")
	public ApplicationResponse<UserResponse> getUserDetails(@RequestHeader("Authorization") String token) {
		return authenticationService.getUserDetailsfromToken(token);
	}
	
	/**
	 * The id comes from the query string and is passed separately from the fields in the request
	 * body.
	 */
	@PostMapping("/updatebyid")
	public ApplicationResponse<User> updateById(@RequestParam Long id, @RequestBody UserResponse updateUserDto, 
			@RequestHeader(value = "Authorization", required = false) String token,
			@RequestParam(value = "url", required = false) String url) {
		return authenticationService.updateById(id, updateUserDto);
	}
	
}
