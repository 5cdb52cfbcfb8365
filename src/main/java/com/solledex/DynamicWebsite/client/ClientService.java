/*
 * Lists the operations the controller calls for client CRUD, each wrapping its result in an
 * ApplicationResponse; reads yield ClientDto, while create, update and delete are typed on the
 * Client entity.
 */
package com.solledex.DynamicWebsite.client;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;

public interface ClientService {
    ApplicationResponse<List<ClientDto>> findAll();
    ApplicationResponse<Client> createClients(ClientDto clientDto);
    ApplicationResponse<ClientDto> findById(Long id);
    ApplicationResponse<Client> updateById(ClientDto clientDto, Long id);
    ApplicationResponse<Client> deleteById(Long id);
}
