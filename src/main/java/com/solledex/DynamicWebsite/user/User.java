/*
 * JPA entity for an account that doubles as Spring Security's UserDetails. The email serves as the
 * username, the stored role gives the single granted authority, and Lombok's getPassword supplies
 * the credential. It also carries company, subscription-date and status details and an eagerly
 * loaded many-to-many list of sidebar components. The password and both security getters are
 * hidden from JSON.
 */
package com.solledex.DynamicWebsite.user;

import com.fasterxml.jackson.annotation.JsonIgnore;

import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.Table;

import java.time.LocalDate;
import java.util.Collection;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;

@Entity
@Table(name = "users")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class User implements UserDetails {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String firstname;
    private String companyName;
    private String email;
    @JsonIgnore
    private String password;
    private Long mobile;
    private String loginid;
    private String url;
    private String dbName;
    private String profile;
    private Boolean status;
    private LocalDate startdate;
    private LocalDate enddate;
    private Long customerId;
    @Enumerated(EnumType.STRING)
    private Role role;
    @ManyToMany(fetch = FetchType.EAGER)
    private List<SidebarComponents> sidebarComponents;

    @Override
    @JsonIgnore
    public Collection<? extends GrantedAuthority> getAuthorities() {
        // Yields exactly one authority named after the enum constant as written: a role ADMIN
        // becomes "ADMIN", with no ROLE_ prefix added. A null role throws NullPointerException.
        return List.of(new SimpleGrantedAuthority(role.name()));
    }

    @Override
    @JsonIgnore
    public String getUsername() {
        return email;
    }
}
