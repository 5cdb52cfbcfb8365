/*
 * This is the request body shared by the OTP endpoints, holding email, mobile number and code as
 * strings.
 */
package com.solledex.DynamicWebsite.OTP;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class OTPDto {
    private String email;
    private String mobile;
    private String otp;
}
