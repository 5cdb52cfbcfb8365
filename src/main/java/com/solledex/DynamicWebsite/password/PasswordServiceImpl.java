/*
 * Changes and resets passwords for users looked up by email through UserDao, and stores each new
 * password as a PasswordEncoder hash. Both methods save the current TenantContext tenant, clear it
 * while they work, and restore it in finally. As a result, lookups and saves run with no tenant
 * set, and the caller's tenant is restored on every return path. Each validation failure returns
 * ApplicationResponse.error with its own message, and any exception is caught and turned into an
 * error response.
 */
package com.solledex.DynamicWebsite.password;

import com.solledex.DynamicWebsite.DB.TenantContext;
import com.solledex.DynamicWebsite.OTP.OTPService;
import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.authentication.AuthenticationService;
import com.solledex.DynamicWebsite.authentication.UserResponse;
import com.solledex.DynamicWebsite.user.User;
import com.solledex.DynamicWebsite.user.UserDao;

import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class PasswordServiceImpl implements PasswordService {
  private final AuthenticationService authenticationService;
  private final PasswordEncoder encoder;
  private final OTPService otpService;
  private final UserDao userDao;

  @Override
  public ApplicationResponse<String> changePassword(PasswordDto passwordDto, String token) {
    // Saved before clearing so that finally can restore it, even after an early return or an
    // exception.
    String currentTenant = TenantContext.getCurrentTenant();

    try {
      TenantContext.clear();
      ApplicationResponse<UserResponse> userDetailsResponse =
          authenticationService.getUserDetails(token);

      // A null response, any status other than exactly "success", or missing data all count as an
      // invalid token.
      if (userDetailsResponse == null
          || !"success".equals(userDetailsResponse.getStatus())
          || userDetailsResponse.getData() == null) {
        return ApplicationResponse.error("Invalid token or user details not found");
      }

      // The account comes from the email in the token's user details, not from the email or id in
      // PasswordDto.
      String email = userDetailsResponse.getData().getEmail();
      Optional<User> userOpt = userDao.findByEmail(email);

      if (userOpt.isEmpty()) {
        return ApplicationResponse.error("User not found");
      }

      User user = userOpt.get();

      // Presence is checked before matches(), so a blank old password gets its own message instead
      // of "incorrect".
      if (passwordDto.getOldPassword() == null || passwordDto.getOldPassword().isEmpty()) {
        return ApplicationResponse.error("Old password is required");
      }

      // Checks the raw old password against the stored hash.
      if (!encoder.matches(passwordDto.getOldPassword(), user.getPassword())) {
        return ApplicationResponse.error("Old password is incorrect");
      }

      if (passwordDto.getNewPassword() == null || passwordDto.getNewPassword().isEmpty()) {
        return ApplicationResponse.error("New password is required");
      }

      // equals is called on the new password, so a null reenterPassword simply fails the exact,
      // case-sensitive comparison.
      if (!passwordDto.getNewPassword().equals(passwordDto.getReenterPassword())) {
        return ApplicationResponse.error("New password and Re enter password do not match");
      }

      // The save happens only after every check passes, so any failed check leaves the stored
      // password unchanged.
      user.setPassword(encoder.encode(passwordDto.getNewPassword()));
      userDao.save(user);
      return ApplicationResponse.success("Password change successfully", null);
    } catch (Exception e) {
      return ApplicationResponse.error("An error occurred while change password: " + e.getMessage());
    } finally {
      // Runs after every return and catch above, restoring the caller's tenant.
      TenantContext.setCurrentTenant(currentTenant);
    }

  }

  @Override
  public ApplicationResponse<String> forgetPassword(UserResponse response) {
    String currentTenant = TenantContext.getCurrentTenant();
    try {
      TenantContext.clear();
      // Only null is rejected here, so an empty email goes on to the lookup.
      if (response.getEmail() == null) {
        return ApplicationResponse.error("Email is required");
      }
      // The user lookup comes before the OTP and password checks, so an unknown email is reported
      // first.
      Optional<User> user = userDao.findByEmail(response.getEmail());
      if (!user.isPresent()) {
        return ApplicationResponse.error("User not found with the provided email");
      }
      if (response.getOtp() == null) {
        return ApplicationResponse.error("OTP is required");
      }

      // As a result, verifyOTP is reached only when the email, OTP and password are all non-null.
      if (response.getPassword() == null) {
        return ApplicationResponse.error("password is required");
      }
      // If verification fails, the method returns without changing the stored password.
      boolean isVerifiedOtp = otpService.verifyOTP(response.getEmail(), response.getOtp());
      if (!isVerifiedOtp) {
        return ApplicationResponse.error("Invalid OTP");
      }
      // No old password is needed here, because the verified OTP alone authorises the new hash.
      user.get().setPassword(encoder.encode(response.getPassword()));
      userDao.save(user.get());

      return ApplicationResponse.success("Password change succefully", null);
    } catch (Exception e) {
      // The exception detail goes only to the stack trace, and the client gets a generic message,
      // unlike in changePassword.
      e.printStackTrace();
      return ApplicationResponse.error("An unexpected occurred error please try again later");
    } finally {
      TenantContext.setCurrentTenant(currentTenant);
    }
  }
}
