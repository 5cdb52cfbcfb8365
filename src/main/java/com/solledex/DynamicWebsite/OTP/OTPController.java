/*
 * Four POST endpoints under /api/otp each read an OTPDto JSON body and pass it unchanged to
 * OTPServiceImpl, returning its ApplicationResponse. The two send endpoints return a
 * CompletableFuture, which Spring MVC completes asynchronously, while verify and forgotpassword
 * answer synchronously.
 */
package com.solledex.DynamicWebsite.OTP;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.concurrent.CompletableFuture;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/otp")
@RequiredArgsConstructor
public class OTPController {
    private final OTPServiceImpl otpService;

    @PostMapping("/send")
    public CompletableFuture<ApplicationResponse<String>> sendOtp(@RequestBody OTPDto dto) {
        return otpService.sendOtp(dto);
    }

    @PostMapping("/send-whatsapp")
    public CompletableFuture<ApplicationResponse<String>> sendWhatsOtp(@RequestBody OTPDto dto) {
        return otpService.sendWhatsOtp(dto);
    }

    @PostMapping("/verify")
    public ApplicationResponse<String> verifyOTP(@RequestBody OTPDto dto) {
        return otpService.verifyOTP(dto);
    }

    @PostMapping("/forgotpassword")
    public ApplicationResponse<String> forgotPasswordSendOtp(@RequestBody OTPDto dto) {
        return otpService.forgotPasswordSendOtp(dto);
    }
}
