/*
 * Creates and reads HMAC-signed JSON Web Tokens with the jjwt library, keyed by the jwt.secret
 * property and valid for jwt.expiration milliseconds. A token may carry a dbName claim naming the
 * tenant database, which JwtAuthenticationFilter reads back through extractDbName.
 */
package com.solledex.DynamicWebsite.security;

import com.solledex.DynamicWebsite.user.User;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

import javax.crypto.SecretKey;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.stereotype.Service;

@Service
public class JwtService {

    @Value("${jwt.secret}")
    private String secret;

    @Value("${jwt.expiration}")
    private long expiration;

    public String generateToken(UserDetails userDetails) {
        return buildToken(Map.of(), userDetails.getUsername());
    }

    public String generateTokenwithDbName(User user, String dbName) {
        // A null dbName leaves the claim out, because Map.of rejects null values, and
        // extractDbName on such a token returns null.
        return buildToken(dbName == null ? Map.of() : Map.of("dbName", dbName), user.getUsername());
    }

    public String extractDbName(String token) {
        return extractAllClaims(token).get("dbName", String.class);
    }

    public String extractUsername(String token) {
        return extractAllClaims(token).getSubject();
    }

    /* Signature and expiry are checked here: an invalid or expired token throws a JwtException */
    private Claims extractAllClaims(String token) {
        return Jwts.parser().verifyWith(signingKey()).build().parseSignedClaims(token).getPayload();
    }

    private String buildToken(Map<String, ?> claims, String subject) {
        // Issue and expiry times share one clock reading. With expiration set to 3600000, a token
        // issued at time t expires at t plus one hour.
        long now = System.currentTimeMillis();
        return Jwts.builder()
                .claims(claims)
                .subject(subject)
                .issuedAt(new Date(now))
                .expiration(new Date(now + expiration))
                .signWith(signingKey())
                .compact();
    }

    private SecretKey signingKey() {
        // The key is rebuilt from the secret's UTF-8 bytes on every call, and hmacShaKeyFor throws
        // when there are fewer than 32 bytes (256 bits).
        return Keys.hmacShaKeyFor(secret.getBytes(StandardCharsets.UTF_8));
    }
}
