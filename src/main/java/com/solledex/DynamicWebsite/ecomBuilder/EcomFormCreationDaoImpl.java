/*
 * Implements EcomFormCreationDao by forwarding each call directly to the Spring Data repository.
 */
package com.solledex.DynamicWebsite.ecomBuilder;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Repository;

@RequiredArgsConstructor
@Repository
public class EcomFormCreationDaoImpl implements EcomFormCreationDao
{
    private final EcomFormCreationRepository formCreationRepository;

    @Override
    public EcomFormCreation createForm(EcomFormCreation formCreation) {
        // Spring Data's save persists a form with a null id and merges one that already has an id,
        // so this method also serves updates. Callers should use the returned instance.
        return formCreationRepository.save(formCreation);
    }

    @Override
    public List<EcomFormCreation> findAll() {
        return formCreationRepository.findAll();
    }

    @Override
    public Optional<EcomFormCreation> findById(Long id) {
        return formCreationRepository.findById(id);
    }

    @Override
    public void delete(EcomFormCreation form) {
        formCreationRepository.delete(form);
    }
}
