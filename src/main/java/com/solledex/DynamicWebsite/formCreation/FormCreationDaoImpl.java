/*
 * Implements the form DAO by delegating each call unchanged to the injected repository, adding no
 * logic of its own.
 */
package com.solledex.DynamicWebsite.formCreation;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@RequiredArgsConstructor
public class FormCreationDaoImpl implements FormCreationDao{
    /**
     * Lombok's RequiredArgsConstructor injects this final field through the constructor.
     */
    private final FormCreationRepository formCreationRepository;
    @Override
    public FormCreation createForm(FormCreation formCreation) {
        // The repository's result is returned so callers work with the saved state.
        return formCreationRepository.save(formCreation);
    }

    @Override
    public List<FormCreation> findAll() {
        return formCreationRepository.findAll();
    }

    @Override
    public Optional<FormCreation> findById(Long id) {
        return formCreationRepository.findById(id);
    }

    @Override
    public void delete(FormCreation formCreation) {
        formCreationRepository.delete(formCreation);
    }
}
