/*
 * JPA entity for one tag of a form: a database-generated id, a label, a custom label, an
 * alignment, and a list of key-value pairs held as an element collection.
 */
package com.solledex.DynamicWebsite.formCreation;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;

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
public class FormTag {
	
	@Id
	@GeneratedValue(strategy =GenerationType.IDENTITY)
	private Long id;
	private String label;
	private String customlabel;
	private String alignment;
	
	/**
	 * The pairs have no identity of their own; they are stored in formtag_key_value rows joined on
	 * form_tag_id and are saved and removed together with their tag.
	 */
	@ElementCollection
	@CollectionTable(name="formtag_key_value",joinColumns = @JoinColumn(name="form_tag_id"))
	private List<KeyValue> keyValues;

}
