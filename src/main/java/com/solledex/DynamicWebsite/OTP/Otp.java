/*
 * JPA entity for one stored code: the identifier it was issued to, the code string, and the time
 * after which it no longer verifies.
 */
package com.solledex.DynamicWebsite.OTP;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;

import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Entity
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class Otp {
    /**
     * The id is assigned by the database; DatabaseOTPService treats the highest id per identifier
     * as the newest code.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String identifier;
    private String otp;
    private LocalDateTime expiresAt;
}
