/*
 * Spring Data repository for Otp rows whose queries are derived from the method names.
 */
package com.solledex.DynamicWebsite.OTP;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.transaction.annotation.Transactional;

public interface OtpRepository extends JpaRepository<Otp, Long> {
    Optional<Otp> findTopByIdentifierOrderByIdDesc(String identifier);

    /**
     * Derived deletes need an active transaction, and this annotation supplies one when the caller
     * has none.
     */
    @Transactional
    void deleteByIdentifier(String identifier);
}
