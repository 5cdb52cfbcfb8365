/*
 * Declares save, list, lookup by id and delete operations for form records.
 */
package com.solledex.DynamicWebsite.formCreation;

import java.util.List;
import java.util.Optional;

public interface FormCreationDao {

    FormCreation createForm(FormCreation formCreation);
    List<FormCreation> findAll();
    Optional<FormCreation> findById(Long id);
    void delete(FormCreation formCreation);
}
