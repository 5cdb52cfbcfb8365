/*
 * Persistence operations the form service relies on, kept separate from the Spring Data repository
 * behind them.
 */
package com.solledex.DynamicWebsite.ecomBuilder;

import java.util.List;
import java.util.Optional;

public interface EcomFormCreationDao
{
    EcomFormCreation createForm(EcomFormCreation formCreation);
    List<EcomFormCreation> findAll();
    Optional<EcomFormCreation> findById(Long id);
    void delete(EcomFormCreation form);
}
