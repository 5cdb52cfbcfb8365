/*
 * Data holder for a user's identity, contact and login fields, site URL and database name, start
 * and end dates, role, linked customer id, a list of sidebar component names and an OTP string.
 */
package com.solledex.DynamicWebsite.authentication;

import com.solledex.DynamicWebsite.user.Role;

import java.time.LocalDate;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class UserResponse {
    private Long id;
    private String firstname;
    private String companyName;
    private String email;
    private String password;
    private Long mobile;
    private String loginid;
    private String url;
    private String dbName;
    private String profile;
    private Boolean status;
    private LocalDate startdate;
    private LocalDate enddate;
    private Role role;
    private Long customerId;
    private List<String> sidebarcomponents;
    private String otp;
}
