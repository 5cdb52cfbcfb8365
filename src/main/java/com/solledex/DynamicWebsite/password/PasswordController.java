/*
 * Exposes two password endpoints under /api/password and passes each request to PasswordService.
 * Any exception the service throws is turned into an error ApplicationResponse, with the exception
 * message appended to a fixed prefix. Changing a password passes the Authorization header to the
 * service as the token. Resetting a forgotten password passes only the UserResponse body.
 */
package com.solledex.DynamicWebsite.password;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.authentication.UserResponse;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/password")
@RequiredArgsConstructor
public class PasswordController {
  private final PasswordService passwordService;

  /**
   * POST endpoint. The service finds the user from the token, then checks the old password and the
   * new and re-entered pair.
   */
  @PostMapping("/changepassword")
  public ApplicationResponse<String> changePassword(
      @RequestBody PasswordDto passwordDto,
      @RequestHeader("Authorization") String token,
      @RequestParam(value = "url", required = false) String url) {
    try {
      return passwordService.changePassword(passwordDto, token);
    } catch (Exception e) {
      return ApplicationResponse.error(
          "An error occurred while change password" + e.getMessage());
    }
  }

  /**
   * PUT endpoint where the Authorization header is optional. The reset is authorised by the OTP in
   * the body, which the service verifies instead of a token.
   */
  @PutMapping("/forgetpassword")
  public ApplicationResponse<String> forgetPassword(
      @RequestBody UserResponse response,
      @RequestHeader(value = "Authorization", required = false) String token,
      @RequestParam(value = "url", required = false) String url) {
    try {
      return passwordService.forgetPassword(response);
    } catch (Exception e) {
      return ApplicationResponse.error(
          "An error occurred while forget password" + e.getMessage());
    }
  }
}
