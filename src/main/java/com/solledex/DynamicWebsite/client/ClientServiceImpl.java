/*
 * Implements the client operations over ClientDao, converting between the Client entity and
 * ClientDto with builder-based mappers. Reads return DTOs, while create and update return the
 * saved entity. Each method catches any exception and returns an ApplicationResponse error that
 * carries the message. Create and update both persist through the DAO's createClients call; update
 * first loads the existing row and copies the DTO fields onto it.
 */
package com.solledex.DynamicWebsite.client;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class ClientServiceImpl implements ClientService{
    /**
     * All reads and writes in this class go through this DAO.
     */
    private final ClientDao clientDao;

    @Override
    public ApplicationResponse<List<ClientDto>> findAll() {
        try {
            List<Client> clients = clientDao.findAll();
            // An empty result is reported as an error, so a caller gets a success here only when
            // at least one client exists.
            if (clients.isEmpty()) {
                return ApplicationResponse.error("client not found");
            }

            // Map the list of Client objects to ClientDto objects
            List<ClientDto> clientDtos = clients.stream().map(this::mapEntityToDto).collect(Collectors.toList());

            return ApplicationResponse.success("Successfully find all client",clientDtos);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all client" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<Client> createClients(ClientDto clientDto) {
        try {
            Client client =mapRequestToEntity(clientDto);
            // A null image from the request is replaced with a fixed default image URL before
            // saving.
            if(clientDto.getImage() == null){
                client.setImage("https://storage.assets.example/default/16112024213328714.jpeg");
            }
            Client saveClient = clientDao.createClients(client);
            return ApplicationResponse.success("Successfully create Client", saveClient);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while Client" + e.getMessage());
        }
    }

    /**
     * Copies name, description, designation and image and leaves id unset, so the built entity
     * carries no identity of its own.
     */
    private Client mapRequestToEntity(ClientDto clientDto) {
        return Client.builder().name(clientDto.getName())
                .description(clientDto.getDescription())
                .designation(clientDto.getDesignation())
                .image(clientDto.getImage())
                .build();
    }


    @Override
    public ApplicationResponse<ClientDto> findById(Long id) {
        try {
            Optional<Client> optional = clientDao.findById(id);
            // An unknown id yields an error response rather than an exception.
            if (optional.isEmpty()) {
                return ApplicationResponse.error("Client not found");
            }
            ClientDto clientDto = mapEntityToDto(optional.get());
            return ApplicationResponse.success("Successfully find by Client", clientDto);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while  find by Client" + e.getMessage());
        }
    }

    /**
     * Reverse of mapRequestToEntity that also carries the id, so callers can address the record in
     * later update or delete calls.
     */
    private ClientDto mapEntityToDto(Client client) {
        return ClientDto.builder().id(client.getId())
                .image(client.getImage())
                .name(client.getName())
                .designation(client.getDesignation())
                .description(client.getDescription())
                .build();
    }

    @Override
    public ApplicationResponse<Client> updateById(ClientDto clientDto, Long id) {
        try {
            Optional<Client> optional = clientDao.findById(id);
            // When no client has the id, optional.get() throws NoSuchElementException, and the
            // catch below turns it into an error response.
            Client client = optional.get();
            updateRequestFromEntity(client,clientDto);
            // The loaded entity keeps its id and is persisted through the same createClients call
            // that create uses.
            Client saveClient = clientDao.createClients(client);
            return ApplicationResponse.success("Successfully update by client",saveClient);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while  update by client" + e.getMessage());
        }
    }

    /**
     * Name, description and designation are always overwritten, so a null in the DTO clears them;
     * only image is guarded.
     */
    private void updateRequestFromEntity(Client client, ClientDto clientDto) {
        client.setName(clientDto.getName());
        client.setDescription(clientDto.getDescription());
        // no new image keeps the stored one
        if (clientDto.getImage() != null) {
            client.setImage(clientDto.getImage());
        }
        client.setDesignation(clientDto.getDesignation());
    }

    @Override
    public ApplicationResponse<Client> deleteById(Long id) {
        try {
            Optional<Client> optional = clientDao.findById(id);
            // The existence check lets an unknown id return "Client not found" before deleteById
            // is ever called.
            if (optional.isEmpty()) {
                return ApplicationResponse.error("Client not found");
            }
            clientDao.deleteById(id);
            // Success carries null data, because the row no longer exists.
            return ApplicationResponse.success("Successfully delete by client",null);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while  delete by client" + e.getMessage());
        }
    }
}
