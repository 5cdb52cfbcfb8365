/*
 * Persists a named group of FAQ entries that it owns outright: the entries are saved, updated and
 * deleted through the group.
 */
package com.solledex.DynamicWebsite.expandable;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.OneToMany;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Entity
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class Expandable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String name;
    /**
     * No mappedBy, so this side writes expandable_id into each FAQ row. Cascade ALL saves and
     * deletes entries with the group, and orphanRemoval deletes any entry dropped from the list.
     */
    @OneToMany(cascade = CascadeType.ALL, orphanRemoval = true)
    @JoinColumn(name = "expandable_id")
    private List<FAQ> faqs;
}
