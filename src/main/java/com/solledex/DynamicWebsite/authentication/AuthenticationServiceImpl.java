/*
 * Implements registration, login and user lookups over the user DAO, issuing JWTs through the JWT
 * service. Registration rejects a duplicate email or mobile, resolves sidebar component names to
 * stored entities, hashes the password and saves a CLIENT user. Login accepts either an email or a
 * login code in the email field and checks the password with Spring Security's
 * AuthenticationManager under the user's email. It then switches the tenant context to the user's
 * database and returns a token carrying that database name, plus the sidebar names. The
 * token-based lookups decode the token's payload segment, read its "sub" claim and load the user
 * by that email.
 */
package com.solledex.DynamicWebsite.authentication;

import com.solledex.DynamicWebsite.DB.TenantContext;
import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.password.PasswordDto;
import com.solledex.DynamicWebsite.security.JwtService;
import com.solledex.DynamicWebsite.user.Role;
import com.solledex.DynamicWebsite.user.SidebarComponents;
import com.solledex.DynamicWebsite.user.SidebarComponentsRepository;
import com.solledex.DynamicWebsite.user.User;
import com.solledex.DynamicWebsite.user.UserDao;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.json.JSONObject;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;

/*
	Main code for login service
	@RequiredArgsConstructor to create constructor for initializing final fields, used for constructor-based dependency injection
*/

@Service
@RequiredArgsConstructor
public class AuthenticationServiceImpl implements AuthenticationService {
	
	private final JwtService jwtService;
	private final PasswordEncoder encoder;
	private final AuthenticationManager authenticationManager;
	private final UserDao userDao;
	/**
	 * Only register uses it, to turn each requested component name into a stored entity.
	 */
	private final SidebarComponentsRepository sidebarComponentsRepository;

@Override
public ApplicationResponse<AuthenticationResponse> register(UserResponse response) {
   
    // Email is checked before mobile, so a request that duplicates both reports only the email.
    if (userDao.findByEmail(response.getEmail()).isPresent()) {
        return ApplicationResponse.error(response.getEmail() + " = This email ID is already present");
    }

    if (userDao.findByMobile(response.getMobile()).isPresent()) {
        return ApplicationResponse.error(response.getMobile() + " = This mobile number is already present");
    }

    List<SidebarComponents> sidebarComponents = new ArrayList<>();
    if (response.getSidebarcomponents() != null) {
        for (String componentName : response.getSidebarcomponents()) {
            // An existing component is reused by name, and an unknown name is saved first so the
            // user links to a persisted row. A name repeated in the request is added to the list
            // once per occurrence.
            SidebarComponents component = sidebarComponentsRepository.findByComponentName(componentName)
                    .orElseGet(() -> {
                        SidebarComponents newComponent = new SidebarComponents();
                        newComponent.setComponentName(componentName);
                        return sidebarComponentsRepository.save(newComponent);
                    });
            sidebarComponents.add(component);
        }
    }

    // Every new account gets Role.CLIENT and status true whatever the request says, and only the
    // encoded password is stored.
    User user = User.builder()
            .firstname(response.getFirstname())
            .companyName(response.getCompanyName())
            .profile(response.getProfile())
            .email(response.getEmail())
            .password(encoder.encode(response.getPassword())) // hash the password
            .mobile(response.getMobile())
            .url(response.getUrl())
            .dbName(response.getDbName())
            .enddate(response.getEnddate())
            .startdate(response.getStartdate())
            .sidebarComponents(sidebarComponents)
            .loginid(response.getLoginid())
            .role(Role.CLIENT)
            .status(true)
            .build();

    userDao.save(user);
    // 3. Generate JWT Token
    String jwtToken = jwtService.generateToken(user);

    // 4. Build authentication response
    AuthenticationResponse authResponse = AuthenticationResponse.builder()
            .token(jwtToken)
            .build();

    return ApplicationResponse.success("User registered successfully", authResponse);
}
	

	@Override
	public ApplicationResponse<AuthenticationResponse> authenticate(UserResponse response) {
	    try {
	        User user = null;

	        // Determine login identifier (email or loginid)
	        if (response.getEmail() != null && !response.getEmail().isEmpty()) {
				if (response.getEmail().contains("@") || response.getEmail().contains("admin")) {
					user = userDao.findByEmail(response.getEmail())
							.orElseThrow(() -> new UsernameNotFoundException("User not found with email:" + response.getEmail()));
				} else {
					user = userDao.findByLoginCode(response.getEmail()).orElse(null);

					if (user == null) {
						return ApplicationResponse.error("User not found with empcode: " + response.getEmail());
					}

					// A login-code user still needs an email, because the password check below
					// authenticates by email.
					if (user.getEmail() == null || user.getEmail().isEmpty()) {
						return ApplicationResponse.error("User found with empcode but no email available for authentication.");
					}
				}
	        } else {
	            return ApplicationResponse.error("Invalid login request: no identifier provided");
	        }

	        // Authenticate user using Spring Security
	        authenticationManager.authenticate(
	                new UsernamePasswordAuthenticationToken(
	                        user.getEmail(),response.getPassword()
	                )
	        );

	        // Set tenant DB context
	        System.err.println("Setting tenant DB to: " + user.getDbName());
	        // The tenant is set only after the password check succeeds, so a failed login never
	        // switches it.
	        TenantContext.setCurrentTenant(user.getDbName());
	        System.err.println("CURRENT LOGIN tenant DB to: " + TenantContext.getCurrentTenant());

	        // Generate JWT token with DB name included
	        String jwtToken = jwtService.generateTokenwithDbName(user, user.getDbName());

	        // A user with no sidebar list yields an empty list rather than null in the response.
	        List<String> sidebarNames = user.getSidebarComponents() != null
	                ? user.getSidebarComponents().stream()
	                .map(SidebarComponents::getComponentName)
	                .toList()
	                : List.of();

	        AuthenticationResponse authResponse = AuthenticationResponse.builder()
	                .token(jwtToken)
	                .sidebarcomponent(sidebarNames)
	                .build();

	        return ApplicationResponse.success("Authentication successful", authResponse);

	    } catch (UsernameNotFoundException ex) {
	        return ApplicationResponse.error("Authentication failed: " + ex.getMessage());

	    } catch (BadCredentialsException ex) {
	        // A wrong password reported by the authentication manager gets a fixed message without
	        // the exception text.
	        return ApplicationResponse.error("Authentication failed: invalid credentials");

	    } catch (IllegalStateException ex) {
	        return ApplicationResponse.error("Authentication failed: " + ex.getMessage());

	    } catch (Exception ex) {
	        return ApplicationResponse.error("An unexpected error occurred during authentication: " + ex.getMessage());
	    }
	}


@Override
public ApplicationResponse<UserResponse> getUserDetails(String token) {
    try {
    	// A JWT is three dot-separated segments, and the second is the URL-safe Base64 JSON
    	// payload. For example, "h.p.s" gives parts[1] = "p", whose "sub" claim holds the email.
    	// Only the payload is decoded here.
    	String[] parts = token.split("\\.");
        if (parts.length < 2) {
            return ApplicationResponse.error("Invalid token format");
        }

        String payload = new String(Base64.getUrlDecoder().decode(parts[1]));
        JSONObject jsonObject = new JSONObject(payload);
        String email = jsonObject.getString("sub");

        Optional<User> creator = userDao.findByEmail(email);

        if (creator.isPresent()) {
            User user = creator.get();

            // This copy includes dbName but not profile, whereas getUserDetailsfromToken includes
            // profile but not dbName.
            UserResponse response = new UserResponse();
            response.setId(user.getId());
            response.setFirstname(user.getFirstname());
            response.setCompanyName(user.getCompanyName());
            response.setEmail(user.getEmail());
            response.setMobile(user.getMobile());
            response.setLoginid(user.getLoginid());
            response.setRole(user.getRole());
            response.setDbName(user.getDbName());

            return ApplicationResponse.success("User details retrieved successfully", response);
        } else {
            return ApplicationResponse.error("User not found");
        }

    } catch (Exception e) {
        // Any failure, from a malformed segment to a missing "sub" claim, yields the same message
        // with no detail.
        return ApplicationResponse.error("Error processing request");
    }
}

@Override
public ApplicationResponse<UserResponse> getUserDetailsfromToken(String jwt) {
	try {

		// This takes the text between the first and second dots. With no dot at all, indexOf gives
		// -1, so the first substring starts at 0. A missing second dot makes the second substring
		// throw, and the catch turns that into an error.
		String bearer = jwt.substring(jwt.indexOf(".") + 1);
		String bearers = bearer.substring(0, bearer.indexOf("."));

		Base64.Decoder decoder = Base64.getUrlDecoder();
		String token = new String(decoder.decode(bearers));
		JSONObject jsonObject = new JSONObject(token);

		// Access the username (email)
		String userName = jsonObject.getString("sub");

		Optional<User> creator = userDao.findByEmail(userName);

		if (creator.isPresent()) {
			User user = creator.get();

			UserResponse response = new UserResponse();
			response.setId(user.getId());
			response.setFirstname(user.getFirstname());
			response.setCompanyName(user.getCompanyName());
			response.setEmail(user.getEmail());
			response.setMobile(user.getMobile());
			response.setLoginid(user.getLoginid());
			response.setRole(user.getRole());
			response.setProfile(user.getProfile());
			
			return ApplicationResponse.success("User details retrieve successfully", response);
		} else {
			return ApplicationResponse.error("User not found");
		}
	} catch (Exception e) {
		return ApplicationResponse.error("Error processing request" + e.getMessage());
	}
}

	/**
	 * Parses the token the same way as getUserDetailsfromToken but with no catch, so parsing
	 * errors and a missing user reach the caller as exceptions.
	 */
	@Override
	public PasswordDto getPassDetails(String jwt) {
		String bearer = jwt.substring(jwt.indexOf(".") + 1);
		String bearers = bearer.substring(0, bearer.indexOf("."));
		Base64.Decoder decoder = Base64.getUrlDecoder();
		String token = new String(decoder.decode(bearers));
		JSONObject jsonObject = new JSONObject(token);

		// Access the username (email)
		String userName = jsonObject.getString("sub");

		Optional<User> creator = userDao.findByEmail(userName);

		if (creator.isPresent()) {
			PasswordDto res = new PasswordDto();
			User user = creator.get();
			// The stored password value, which register saved already encoded, is returned as the
			// old password; no other field is set.
			res.setOldPassword(user.getPassword());
			return res;

		} else {
			throw new RuntimeException("Error: User not found");
		}
	}
	
	@Override
	public ApplicationResponse<UserResponse> getUserByUrl(String urlParam) {
	    // There is no try block here, so a failure in the URL lookup reaches the caller.
	    Optional<User> creator = userDao.findByURL(urlParam);

	    if (creator.isPresent()) {
	        User user = creator.get();
	        UserResponse response = new UserResponse();
	        response.setId(user.getId());
	        response.setFirstname(user.getFirstname());
	        response.setEmail(user.getEmail());
	        response.setMobile(user.getMobile());
	        response.setLoginid(user.getLoginid());
	        response.setRole(user.getRole());
	        response.setDbName(user.getDbName());
	        response.setUrl(user.getUrl());
	        return ApplicationResponse.success("User details retrieved successfully", response);
	    } else {
	        return ApplicationResponse.error("No user found for the provided URL");
	    }
	}

	@Override
	public ApplicationResponse<User> updateById(Long id, UserResponse response) {
	    try {
	        Optional<User> optional = userDao.findById(id);

	        if (!optional.isPresent()) {
	            return ApplicationResponse.error("User not found with ID: " + id);
	        }

	        User user = optional.get();

	        // Each field changes only when the request supplies a non-null value, so this method
	        // cannot clear a field to null. Password, role and sidebar components are never
	        // changed here.
	        if (response.getFirstname() != null) {
	            user.setFirstname(response.getFirstname());
	        }
	        if (response.getEmail() != null) {
	            user.setEmail(response.getEmail());
	        }
	        if (response.getCompanyName() != null) {
	            user.setCompanyName(response.getCompanyName());
	        }
	        if (response.getMobile() != null) {
	            user.setMobile(response.getMobile());
	        }
	        if (response.getLoginid() != null) {
	            user.setLoginid(response.getLoginid());
	        }
	        if (response.getDbName() != null) {
	            user.setDbName(response.getDbName());
	        }
	        if (response.getStatus() != null) {
	            user.setStatus(response.getStatus());
	        }
	        if (response.getUrl() != null) {
	            user.setUrl(response.getUrl());
	        }
	        if (response.getStartdate() != null) {
	            user.setStartdate(response.getStartdate());
	        }
	        if (response.getEnddate() != null) {
	            user.setEnddate(response.getEnddate());
	        }
	        if (response.getProfile() != null) {
	            user.setProfile(response.getProfile());
	        }

	        // The caller receives the result of the DAO's updateById, not the local object.
	        User updatedUser = userDao.updateById(user);

	        return ApplicationResponse.success("User details updated successfully", updatedUser);

	    } catch (Exception e) {
	        return ApplicationResponse.error("An error occurred while updating User: " + e.getMessage());
	    }
	}
	
}
