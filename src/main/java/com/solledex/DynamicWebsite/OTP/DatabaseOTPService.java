/*
 * Generates six-digit codes, replaces any earlier rows for an identifier when storing a new one,
 * and verifies by comparing against the newest row for that identifier. It rejects a row whose
 * expiry has already passed, and deletes the identifier's rows once a check succeeds.
 */
package com.solledex.DynamicWebsite.OTP;

import com.solledex.DynamicWebsite.exception.OTPDatabaseException;

import java.security.SecureRandom;
import java.time.LocalDateTime;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

/*
-- OTPs are kept in the database, valid for 10 minutes, and used once
*/
@Service
@RequiredArgsConstructor
public class DatabaseOTPService implements OTPService {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final OtpRepository otpRepository;

    @Override
    public String generateOTP() {
        // nextInt gives 0 to 999999 and %06d left-pads with zeros, so 4821 becomes "004821".
        return String.format("%06d", RANDOM.nextInt(1_000_000));
    }

    @Override
    public void storeOTPInDatabase(String identifier, String otp) {
        try {
            // Deleting first leaves only the new code for this identifier.
            otpRepository.deleteByIdentifier(identifier);
            otpRepository.save(Otp.builder().identifier(identifier).otp(otp)
                    .expiresAt(LocalDateTime.now().plusMinutes(10)).build());
        } catch (Exception e) {
            throw new OTPDatabaseException("Could not store OTP", e);
        }
    }

    @Override
    public boolean verifyOTP(String identifier, String otp) {
        Otp stored = otpRepository.findTopByIdentifierOrderByIdDesc(identifier).orElse(null);
        // The check fails when there is no row, the code differs, or the expiry is already past;
        // for example, a row expiring at 10:00:00 checked at 10:00:01 fails.
        if (stored == null || !stored.getOtp().equals(otp) || stored.getExpiresAt().isBefore(LocalDateTime.now())) {
            return false;
        }
        // Removing the rows on success means the same code cannot verify a second time.
        otpRepository.deleteByIdentifier(identifier);
        return true;
    }
}
