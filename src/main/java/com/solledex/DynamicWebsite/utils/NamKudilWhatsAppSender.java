/*
 * Sends a one-time code by POSTing the JSON {"mobile", "otp"} to a configured URL with a bearer
 * key, and returns the raw response body as a string.
 */
package com.solledex.DynamicWebsite.utils;

import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestClient;

@Component
public class NamKudilWhatsAppSender {
    @Value("${whatsapp.api-url}")
    private String apiUrl;
    @Value("${whatsapp.api-key}")
    private String apiKey;

    public String sendOtp(String mobile, String otp) {
        // Builds a new RestClient on each call. Map.of throws on a null mobile or otp, and a 4xx
        // or 5xx reply makes retrieve() throw instead of returning the body.
        return RestClient.create().post().uri(apiUrl)
                .header("Authorization", "Bearer " + apiKey)
                .contentType(MediaType.APPLICATION_JSON)
                .body(Map.of("mobile", mobile, "otp", otp))
                .retrieve().body(String.class);
    }
}
