/*
 * Contract for changing a password with an auth token and for resetting a forgotten one from a
 * UserResponse that carries an OTP.
 */
package com.solledex.DynamicWebsite.password;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.authentication.UserResponse;

public interface PasswordService {
    ApplicationResponse<String> changePassword(PasswordDto passwordDto, String token) ;

    ApplicationResponse<String> forgetPassword(UserResponse response);
}
