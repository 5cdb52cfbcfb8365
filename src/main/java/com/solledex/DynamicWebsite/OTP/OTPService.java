/*
 * This is the contract for creating, persisting and checking one-time codes keyed by an identifier
 * string.
 */
package com.solledex.DynamicWebsite.OTP;

public interface OTPService {
    String generateOTP();

    void storeOTPInDatabase(String identifier, String otp);

    boolean verifyOTP(String identifier, String otp);
}
