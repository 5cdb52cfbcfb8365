/*
 * JPA entity for a shop customer with names, email, numeric mobile, status, gender and a linked
 * user id, owning its list of addresses.
 */
package com.solledex.DynamicWebsite.ecomCustomer;

import com.fasterxml.jackson.annotation.JsonIgnore;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Entity
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class Customer {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String name;
    private String lastName;
    private String email;
    private Long mobile;
    private Boolean status;
    private String gender;
    private Long userId;
    /**
     * Addresses are saved and deleted with the customer, and one dropped from this list is
     * deleted. The list is hidden from JSON and left out of toString, equals and hashCode to avoid
     * cycles with Address.customer.
     */
    @OneToMany(mappedBy = "customer", cascade = CascadeType.ALL, orphanRemoval = true)
    @JsonIgnore
    @ToString.Exclude
    @EqualsAndHashCode.Exclude
    private List<Address> addresses;
}
