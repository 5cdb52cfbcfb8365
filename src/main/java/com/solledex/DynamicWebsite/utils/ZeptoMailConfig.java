/*
 * Holds the mail API URL, key and sender address, injected from application properties. Context
 * startup fails if any of the three properties is missing.
 */
package com.solledex.DynamicWebsite.utils;

import lombok.Data;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Data
@Component
public class ZeptoMailConfig {
    @Value("${zeptomail.api-url}")
    private String apiUrl;
    @Value("${zeptomail.api-key}")
    private String apiKey;
    @Value("${zeptomail.from-email}")
    private String fromEmail;
}
