/*
 * Sends HTML email by POSTing a JSON message to a configured mail API, reporting the outcome as an
 * ApplicationResponse instead of throwing. sendMail does the transport and reads either the
 * success body or the error body into one buffer; sendOtpEmail wraps an OTP in a fixed HTML
 * template and routes it through sendMail.
 */
package com.solledex.DynamicWebsite.utils;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import lombok.AllArgsConstructor;

import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
@AllArgsConstructor
public class EmailSender {

    private static final Logger logger = LoggerFactory.getLogger(EmailSender.class);
    /**
     * Supplies the API URL, key and sender address, read fresh on every send.
     */
    private final ZeptoMailConfig zeptoMailConfig;

    public ApplicationResponse<String> sendMail(String toMail, String body, String subject) {
        // Null arguments are rejected before any connection is opened; empty strings still pass.
        if (toMail == null || body == null || subject == null) {
            return ApplicationResponse.error("Email address, body, and subject cannot be null.");
        }

        String postUrl = zeptoMailConfig.getApiUrl();
        HttpURLConnection conn = null;
        // Shared by the success and error paths, so the returned message carries whichever body
        // the server sent.
        StringBuilder response = new StringBuilder();

        try {
            URL url = new URL(postUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Accept", "application/json");
            // The configured key is sent after the literal Zoho-enczapikey scheme prefix.
            conn.setRequestProperty("Authorization", "Zoho-enczapikey " + zeptoMailConfig.getApiKey());

            JSONObject emailPayload = new JSONObject();
            emailPayload.put("from", new JSONObject().put("address", zeptoMailConfig.getFromEmail()));

            JSONArray recipients = new JSONArray();
            // A single recipient whose display name is always the literal Recipient.
            recipients.put(new JSONObject().put("email_address",
                    new JSONObject().put("address", toMail).put("name", "Recipient")));
            emailPayload.put("to", recipients);

            emailPayload.put("subject", subject);
            emailPayload.put("htmlbody", body);

            try (OutputStream os = conn.getOutputStream()) {
                os.write(emailPayload.toString().getBytes());
                os.flush();
            }

            // getInputStream throws IOException for HTTP error statuses, which sends control to
            // the catch block below.
            try (BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                String line;
                while ((line = br.readLine()) != null) {
                    response.append(line);
                }
            }

            logger.info("Email sent successfully: {}", response);
            return ApplicationResponse.success("Email sent successfully", response.toString());

        } catch (IOException e) {
            // Collect the API's error body so it ends up in the log and the response
            if (conn != null && conn.getErrorStream() != null) {
                // getErrorStream is null when no error body exists, for example if the connection
                // itself failed.
                try (BufferedReader br = new BufferedReader(new InputStreamReader(conn.getErrorStream()))) {
                    String line;
                    while ((line = br.readLine()) != null) {
                        response.append(line);
                    }
                } catch (IOException ex) {
                    // A failure here is only logged; the caller still gets the error response with
                    // whatever was read.
                    logger.error("Error reading error stream", ex);
                }
            }
            logger.error("Failed to send email: {}", response);
            return ApplicationResponse.error("Failed to send email: " + response.toString());
        } finally {
            if (conn != null) {
                // Runs on both paths so the connection is released even after an error return.
                conn.disconnect();
            }
        }
    }


    /**
     * Goes through sendMail, so failures arrive as an error ApplicationResponse rather than an
     * exception.
     */
    public ApplicationResponse<String> sendOtpEmail(String recipientEmail, String otp) throws IOException {
        String subject = "ShopHub OTP";
        String body = buildOtpEmailBody(otp);

        return sendMail(recipientEmail, body, subject);
    }

    /**
     * Concatenates otp into the HTML as-is, so a null otp appears as the text null.
     */
    public String buildOtpEmailBody(String otp) {
        return "<html>" +
                "<p>Welcome to ShopHub! To complete your account setup, please use the OTP below:</p>" +
                "<p><strong>Your OTP: " + otp + "</strong></p>" +
                "<p>This OTP is valid for the next 10 minutes. Please enter it on the registration page to verify your email address.</p>" +
                "<p>If you did not request an account with ShopHub, please ignore this email.</p>" +
                "<br>" +
                "<p>Best regards,</p>" +
                "<p>The ShopHub Team</p>" +
                "<p><a href='mailto:support@shophub.example'>support@shophub.example</a></p>" +
                "<p><a href='https://www.shophub.example'>www.shophub.example</a></p>" +
                "</html>";
    }
}
