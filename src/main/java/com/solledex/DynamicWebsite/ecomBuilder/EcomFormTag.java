/*
 * JPA entity for one form tag, holding a label, a custom label and an alignment in ecom_form_tag
 * under a database-generated id. Its key-value pairs sit in a separate collection table.
 */
package com.solledex.DynamicWebsite.ecomBuilder;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.Table;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Entity
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@Table(name = "ecom_form_tag")
public class EcomFormTag {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private String label;

    private String customlabel;

    private String alignment;

    /**
     * The pairs have no id of their own. Their rows in ecom_formtag_key_value are linked to this
     * tag through form_tag_id and exist only as part of it.
     */
    @ElementCollection
    @CollectionTable(name = "ecom_formtag_key_value", joinColumns = @JoinColumn(name = "form_tag_id"))
    private List<EcomKeyValue> keyValues;

}
