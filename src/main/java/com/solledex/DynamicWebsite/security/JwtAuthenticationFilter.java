package com.solledex.DynamicWebsite.security;

import com.solledex.DynamicWebsite.DB.TenantContext;
import com.solledex.DynamicWebsite.user.User;
import com.solledex.DynamicWebsite.user.UserDao;

import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;

/*
-- Chooses the site database of each request: the dbName claim of a valid token,
-- else the dbName of the master account whose url is the `url` parameter, else the master database
*/
@Component
@RequiredArgsConstructor
public class JwtAuthenticationFilter extends OncePerRequestFilter {

    /**
     * Reads the dbName claim and checks signature and expiry of the bearer token.
     */
    private final JwtService jwtService;
    /**
     * Looks up the account by site url when the token gives no tenant.
     */
    private final UserDao userDao;

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain filterChain)
            throws ServletException, IOException {
        try {
            String tenant = null;
            // Blank and missing headers both skip token parsing.
            String header = request.getHeader("Authorization");
            if (header != null && !header.isBlank()) {
                try {
                    // A header without the "Bearer " prefix is parsed as it stands, so a bare
                    // token also works. A valid token with no dbName claim gives null, and the url
                    // then decides.
                    tenant = jwtService.extractDbName(header.replaceFirst("^Bearer ", "").trim());
                } catch (Exception e) {
                    // an invalid or expired token gives no tenant
                }
            }
            String url = request.getParameter("url");
            // The url is consulted only when the token gave no tenant, so a valid token always
            // wins over a conflicting url parameter.
            if (tenant == null && url != null) {
                tenant = userDao.findByURL(url).map(User::getDbName).orElse(null);
            }
            // A null tenant selects the master database.
            TenantContext.setCurrentTenant(tenant);
            filterChain.doFilter(request, response);
        } finally {
            // Runs even when the chain throws, so the tenant chosen for this request is never left
            // set after it.
            TenantContext.clear();
        }
    }
}
