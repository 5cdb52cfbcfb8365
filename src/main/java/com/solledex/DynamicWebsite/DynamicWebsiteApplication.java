/*
 * Boots the Spring application, scanning and auto-configuring from this package down, and switches
 * on Spring's asynchronous method execution through @EnableAsync.
 */
package com.solledex.DynamicWebsite;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.scheduling.annotation.EnableAsync;

@SpringBootApplication
@EnableAsync
public class DynamicWebsiteApplication {

    public static void main(String[] args) {
        SpringApplication.run(DynamicWebsiteApplication.class, args);
    }
}
