/*
 * Builds the application's HTTP security filter chain: CORS is on, CSRF is off, no server-side
 * session is kept, and the injected authentication provider and JWT filter are plugged in. A
 * request passes the JWT filter before the username/password filter. Authentication failures go to
 * the entry point bean defined here, which turns them into error responses.
 */
package com.solledex.DynamicWebsite.security;

import jakarta.servlet.http.HttpServletResponse;

import lombok.AllArgsConstructor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.web.AuthenticationEntryPoint;
import org.springframework.security.web.SecurityFilterChain;
import org.springframework.security.web.authentication.UsernamePasswordAuthenticationFilter;

@Configuration
@EnableWebSecurity
@AllArgsConstructor
public class SecurityConfig{
    /**
     * Injected through the Lombok-generated constructor, and placed ahead of
     * UsernamePasswordAuthenticationFilter in the chain below.
     */
    private final JwtAuthenticationFilter jwtAuthFilter;
    private final AuthenticationProvider authenticationProvider;
    
    
    
    @Bean
    public SecurityFilterChain securityFilterChain(HttpSecurity http) throws Exception{
        http
        .cors()
        .and()
        .authorizeRequests(authorizeRequests ->
        authorizeRequests
        .requestMatchers("/**").permitAll().anyRequest().authenticated())
        .exceptionHandling()
        .authenticationEntryPoint(authenticationEntryPoint())
        .and()
        .csrf().disable()
        .sessionManagement().sessionCreationPolicy(SessionCreationPolicy.STATELESS)
        .and()
        .authenticationProvider(authenticationProvider)
        .addFilterBefore(jwtAuthFilter, UsernamePasswordAuthenticationFilter.class);
        return http.build();
    }

    @Bean
    public AuthenticationEntryPoint authenticationEntryPoint() {
        // Spring Security calls this lambda with the AuthenticationException that triggered it,
        // and sendError commits the response with the chosen status and message.
        return (request, response, authException) -> {
            if (authException != null) {
                // If JWT token is missing or invalid, return 404
                response.sendError(HttpServletResponse.SC_NOT_FOUND, "Token is invalid or missing");
            } else {
                // For other types of authentication failures, return 401 (Unauthorized)
                response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "Authentication failed");
            }
        };
    }
}
