/*
 * Issues and checks one-time passwords, sending the code by email or WhatsApp. Each send path asks
 * the injected OTP service for a code, stores it against the destination (the email address or the
 * mobile number), and only then delivers it. Verification looks the code up under the same kind of
 * key and prefers email over mobile, so the key used when sending must match the one given when
 * checking. Every public method turns failures into an error ApplicationResponse instead of
 * throwing, and the two @Async senders wrap their result in an already-completed future.
 */
package com.solledex.DynamicWebsite.OTP;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;
import com.solledex.DynamicWebsite.exception.DatabaseException;
import com.solledex.DynamicWebsite.exception.EmailSendingException;
import com.solledex.DynamicWebsite.exception.OTPGenerationException;
import com.solledex.DynamicWebsite.user.User;
import com.solledex.DynamicWebsite.user.UserDao;
import com.solledex.DynamicWebsite.utils.EmailSender;
import com.solledex.DynamicWebsite.utils.NamKudilWhatsAppSender;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

@Service
public class OTPServiceImpl {
	/**
	 * Used by sendOtp through its OTP-specific method, and by forgotPasswordSendOtp through the
	 * generic mail method with a body built here.
	 */
	@Autowired
	private EmailSender emailSender;

	@Autowired
	private OTPService otpService;
	
	/**
	 * Only forgotPasswordSendOtp reads it, to refuse a reset code for an email that has no
	 * account.
	 */
	@Autowired
	private UserDao userDao;
	
	@Autowired
	private NamKudilWhatsAppSender whatsappSender;
	
	private static final Logger logger = LoggerFactory.getLogger(OTPServiceImpl.class);

	@Async
	public CompletableFuture<ApplicationResponse<String>> sendOtp(OTPDto dto) {
		try {
			logger.info("Starting OTP generation for account creation");

			// Step 1: Generate OTP
			String otp = otpService.generateOTP();
			logger.debug("OTP generated");

			// Step 2: Store OTP in database
			otpService.storeOTPInDatabase(dto.getEmail(), otp);
			logger.debug("OTP stored in database for email: {}", dto.getEmail());

			// Step 3: Send OTP to email
			emailSender.sendOtpEmail(dto.getEmail(), otp);

			// Step 4: Return asynchronous response with success
			return CompletableFuture.completedFuture(ApplicationResponse.success("OTP has been sent to your email for account creation",
					"OTP has been sent to your email for account creation"));

		} catch (OTPGenerationException e) {
			// Each specific catch maps the failing step to its own fixed message. Only the final
			// catch adds the exception's own text to what the caller gets.
			logger.error("Error generating OTP: {}", e.getMessage(), e);
			return CompletableFuture
					.completedFuture(ApplicationResponse.error("Failed to generate OTP. Please try again later."));

		} catch (DatabaseException e) {
			logger.error("Error storing OTP in database: {}", e.getMessage(), e);

			return CompletableFuture
					.completedFuture(ApplicationResponse.error("Failed to store OTP. Please try again later."));

		} catch (EmailSendingException e) {
			logger.error("Error sending OTP email: {}", e.getMessage(), e);

			return CompletableFuture
					.completedFuture(ApplicationResponse.error("Failed to send OTP email. Please try again later."));

		} catch (Exception e) {
			// Catch-all for unexpected exceptions
			logger.error("Unexpected error: {}", e.getMessage(), e);

			return CompletableFuture.completedFuture(ApplicationResponse
					.error("Something went wrong while sending the OTP. " + e.getMessage()));
		}
	}

	public ApplicationResponse<String> verifyOTP(OTPDto otpDto) {
	    try {
	        // The email wins whenever it is non-blank; otherwise the mobile is used. For example,
	        // email "  " with mobile "9000000000" makes the mobile the key. The untrimmed value is
	        // passed on, so it must equal the key stored when the code was sent.
	        String identifier = otpDto.getEmail() != null && !otpDto.getEmail().trim().isEmpty()
	                ? otpDto.getEmail()
	                : otpDto.getMobile();
	        
	        if (identifier == null || identifier.trim().isEmpty()) {
	            return ApplicationResponse.error("Email or mobile number is required for OTP verification.");
	        }
	        
	        // The comparison is left to the OTP service. A false result and any thrown exception
	        // both end as error responses, and the exception's message is appended in the second
	        // case.
	        boolean verified = otpService.verifyOTP(identifier, otpDto.getOtp());
	        if (verified) {
	            return ApplicationResponse.success("Success","OTP verified successfully.Account creation can procced.info");
	        }
	        return ApplicationResponse.error("Error Invalid OTP.please check verify and try again.info");
	    } catch (Exception e) {
	        return ApplicationResponse.error("An error occurred while otp verification.Error." + e.getMessage());
	    }
	}



	public ApplicationResponse<String> forgotPasswordSendOtp(OTPDto otpDto) {
		try {
			System.out.println("Generate otp for account creation");
			// Reset codes go only to registered emails: an unknown address returns before any code
			// is generated or stored.
			Optional<User> optuser = userDao.findByEmail(otpDto.getEmail());
			if (!optuser.isPresent()) {
				return ApplicationResponse.error("You're not registered yet. Please sign up to continue.");
			}
			// Step 1: Generate OTP
			String otp = otpService.generateOTP();
			System.out.println("OTP generated");

			// Step 2: Store OTP in database
			otpService.storeOTPInDatabase(otpDto.getEmail(), otp);
			System.out.println("OTP Stored in database");

			// Step 3: Send OTP to email
			String body = "<html>" + "<body style='font-family: Arial, sans-serif; background-color: #f4f4f4; margin: 0; padding: 20px;'>"
					+ "<div style='max-width: 600px; margin: auto; background-color: #ffffff; padding: 30px; border-radius: 10px; box-shadow: 0 0 10px rgba(0,0,0,0.1);'>" + "  <h2 style='color: #4CAF50; text-align: center;'>Welcome to <span style='color: #333;'>Example Shop</span>!</h2>"
					+ "  <p style='font-size: 16px; color: #555;'>We're excited to have you join our digital Example Shop community. To get started, please use the OTP below to verify your email address:</p>"
					+ "  <div style='text-align: center; margin: 30px 0;'>" + "    <span style='font-size: 28px; font-weight: bold; color: #4CAF50; border: 2px dashed #4CAF50; padding: 10px 20px; border-radius: 8px;'>" + otp + "</span>"
					+ "  </div>" + "  <p style='font-size: 14px; color: #999;'>This OTP is valid for the next 10 minutes.</p>"
					+ "  <p style='font-size: 14px; color: #555;'>If you did not request this registration, you can safely ignore this message.</p>" + "  <hr style='margin: 30px 0;'>"
					+ "  <p style='font-size: 14px; color: #555;'>Need help? Contact us at <a href='mailto:info@maker.example' style='color: #4CAF50;'>support@shop.example</a></p>"
					+ "  <p style='font-size: 14px; color: #555;'>Explore more at <a href='https://shop.example' style='color: #4CAF50;'>shop.example</a></p>"
					+ "  <p style='font-size: 14px; color: #aaa; text-align: center;'>\u00a9 2025 Example Shop. All rights reserved.</p>" + "</div>" + "</body>" + "</html>";

			String subject = "\ud83c\udf89 Welcome to Example Shop Password Reset OTP";

			// Unlike sendOtp, this uses the generic mail call with the body and subject built
			// above, and it runs in the caller's thread because the method is not @Async.
			emailSender.sendMail(otpDto.getEmail(), body, subject);

			// Step 4: Return the response
			return ApplicationResponse.success("Success","OTP has been sent to your email for account creation");

		} catch (Exception e) {
			return ApplicationResponse.error("Something went wrong while sending the OTP." + e.getMessage());
		}
	}

	@Async
	public CompletableFuture<ApplicationResponse<String>> sendWhatsOtp(OTPDto dto) {
	    try {
	        logger.info("Starting WhatsApp OTP generation for mobile: {}", dto.getMobile());

	        // Step 1: Generate OTP
	        String otp = otpService.generateOTP();
	        logger.debug("OTP generated successfully");

	        // Step 2: Store OTP in database
	        otpService.storeOTPInDatabase(dto.getMobile(), otp);
	        logger.debug("OTP stored in database for mobile: {}", dto.getMobile());

	        // Step 3: Send OTP via WhatsApp
	        String response = whatsappSender.sendOtp(dto.getMobile(), otp);
	        logger.info("WhatsApp OTP sent successfully. Response: {}", response);

	        // Step 4: Return response
	        return CompletableFuture.completedFuture(ApplicationResponse.success(
	                "OTP has been sent to your WhatsApp number",
	                "OTP has been sent to your WhatsApp number"
	        ));

	    } catch (OTPGenerationException e) {
	        logger.error("Error generating OTP: {}", e.getMessage(), e);
	        return CompletableFuture.completedFuture(ApplicationResponse.error("Failed to generate OTP. Please try again later."));

	    } catch (DatabaseException e) {
	        logger.error("Error storing OTP in database: {}", e.getMessage(), e);
	        return CompletableFuture.completedFuture(ApplicationResponse.error("Failed to store OTP. Please try again later."));

	    } catch (Exception e) {
	        logger.error("Error sending WhatsApp OTP: {}", e.getMessage(), e);
	        return CompletableFuture.completedFuture(ApplicationResponse.error("Failed to send OTP to WhatsApp. Please try again later."));
	    }
	}

}
