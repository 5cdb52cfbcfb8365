/*
 * Thin wrapper that passes Client reads, saves and deletes straight to ClientRepository;
 * createClients returns what save hands back, and findById gives empty for an unknown id.
 */
package com.solledex.DynamicWebsite.client;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Repository;

@Repository
@RequiredArgsConstructor
public class ClientDao {
    private final ClientRepository clientRepository;

    public List<Client> findAll() {
        return clientRepository.findAll();
    }

    public Client createClients(Client client) {
        return clientRepository.save(client);
    }

    public Optional<Client> findById(Long id) {
        return clientRepository.findById(id);
    }

    public void deleteById(Long id) {
        clientRepository.deleteById(id);
    }
}
