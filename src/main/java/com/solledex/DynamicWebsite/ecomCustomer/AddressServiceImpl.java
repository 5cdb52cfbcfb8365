/*
 * Stores and reads customer addresses. Incoming DTOs are mapped to Address entities, linked to a
 * Customer found by id, and saved through AddressRepository, and reads map entities back to DTOs.
 * The default flag is handled per customer: creating a default address, or choosing one through
 * addDefaultAddress, first clears the flag on every address of that customer. Each public method
 * catches all exceptions and returns them as error ApplicationResponse values. Only
 * createCustomerAddress runs in a transaction, which it marks rollback-only when it fails.
 */
package com.solledex.DynamicWebsite.ecomCustomer;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import java.util.List;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service
@RequiredArgsConstructor
public class AddressServiceImpl implements AddressService {
    private final AddressRepository addressRepository;
    /**
     * Used only by createCustomerAddress, to resolve the customer that owns a new address.
     */
    private final CustomerRepository customerRepository;

    @Override
    @Transactional
    public ApplicationResponse<Address> createCustomerAddress(AddressDto addressDto) {
        try {
            // If no customer has this id, the lookup throws here, and the catch below returns an
            // error and rolls back.
            Customer customer = customerRepository.findById(addressDto.getCustomerId()).orElseThrow(() -> new RuntimeException("Customer not found"));

            // mapToEntity copies isDefault from the DTO, but the branch below always overwrites
            // it, so a null flag ends up false.
            Address address = mapToEntity(addressDto);
            address.setCustomer(customer);

            // Boolean.TRUE.equals treats a null isDefault as false. Example: a customer has A
            // (default) and B and sends a new default C; A and B are saved with false, then C is
            // saved with true.
            if (Boolean.TRUE.equals(addressDto.getIsDefault())) {
                // Unset default from all other addresses of this customer
                List<Address> addresses = addressRepository.findByCustomerId(addressDto.getCustomerId());
                for (Address addr : addresses) {
                    addr.setIsDefault(false);
                }
                // These saves and the insert below share this method's transaction, so they commit
                // or roll back together.
                addressRepository.saveAll(addresses);

                // Set this as default
                address.setIsDefault(true);
            } else {
                address.setIsDefault(false);
            }

            // The saved entity itself is returned, including its new id and customer reference.
            Address savedAddress = addressRepository.save(address);
            return ApplicationResponse.success("Successfully created address", savedAddress);
        } catch (Exception e) {
            // The exception is caught and never rethrown, so the transaction would otherwise
            // commit the cleared defaults; rollback-only undoes them. This call needs an active
            // transaction, which @Transactional on this method supplies.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return ApplicationResponse.error("Error while creating address: " + e.getMessage());
        }
    }

    /**
     * Builds a new entity with no id and no customer, so the caller must attach the customer
     * before saving.
     */
    private Address mapToEntity(AddressDto addressDto) {
        return Address.builder().addressLine1(addressDto.getAddressLine1()).addressLine2(addressDto.getAddressLine2()).city(addressDto.getCity()).state(addressDto.getState()).country(addressDto.getCountry()).pincode(addressDto.getPincode()).isDefault(addressDto.getIsDefault()).build();
    }

    @Override
    public ApplicationResponse<List<AddressDto>> findByCustomerId(Long customerId) {
        try {
            List<Address> addresses = addressRepository.findByCustomerId(customerId);
            // An empty result is reported as an error, so callers cannot tell "no addresses" from
            // a failed lookup by the success flag alone.
            if (addresses.isEmpty()) {
                return ApplicationResponse.error("No address found for customer id: " + customerId);
            }
            List<AddressDto> addressDtos = addresses.stream()
                    .map(this::mapEntityToDto)
                    .toList();
            return ApplicationResponse.success("Successfully fetched customer addresses", addressDtos);
        } catch (Exception e) {
            return ApplicationResponse.error("Error fetching customer addresses: " + e.getMessage());
        }
    }

    /**
     * Flattens the owning customer's id, name, last name, email, mobile and status into the DTO
     * next to the address fields.
     */
    private AddressDto mapEntityToDto(Address address) {
        Customer customer = address.getCustomer(); // may be null; customer fields are then left empty
        return AddressDto.builder()
                .id(address.getId())
                .addressLine1(address.getAddressLine1())
                .addressLine2(address.getAddressLine2())
                .city(address.getCity())
                .state(address.getState())
                .country(address.getCountry())
                .pincode(address.getPincode())
                .isDefault(address.getIsDefault())
                .customerId(customer != null ? customer.getId() : null)
                .customerName(customer != null ? customer.getName() : null)
                .lastName(customer != null ? customer.getLastName() : null)
                .email(customer != null ? customer.getEmail() : null)
                .mobile(customer != null ? customer.getMobile() : null)
                .status(customer != null ? customer.getStatus() : null)
                .build();
    }

    @Override
    public ApplicationResponse<List<AddressDto>> findAll() {
        try {
            // Loads every address in one call with no paging, and each one is then mapped together
            // with its customer.
            List<Address> addresses = addressRepository.findAll();
            if (addresses.isEmpty()) {
                return ApplicationResponse.error("Address is not found");
            }
            List<AddressDto> addressDtos = addresses.stream().map(this::mapEntityToDto).collect(Collectors.toList());
            return ApplicationResponse.success("Successfully find all Address", addressDtos);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while find all Address" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<AddressDto> findById(Long id) {
        try {
            // An unknown id throws inside the try and comes back as an error response carrying the
            // not-found message.
            Address  address= addressRepository.findById(id).orElseThrow(() -> new RuntimeException("Customer Address not found"));
            AddressDto addressDto = mapEntityToDto(address);
            return ApplicationResponse.success("Successfully find by Customer Address id", addressDto);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findby Customer Address id" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<Address> updateById(AddressDto addressDto, Long id) {
        try {
            Address address = addressRepository.findById(id).orElseThrow(() -> new RuntimeException("Customer Address not found"));

            // The six address fields are overwritten even when the DTO holds nulls. isDefault and
            // customer are never touched here, so changing the default goes through
            // addDefaultAddress.
            updateFromEntity(address,addressDto);
            Address savedAddress = addressRepository.save(address);
            return ApplicationResponse.success("Successfully update by Customer Address id", savedAddress);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while update Customer Address id" + e.getMessage());
        }
    }

    private void updateFromEntity(Address address,AddressDto addressDto) {
        address.setAddressLine1(addressDto.getAddressLine1());
        address.setAddressLine2(addressDto.getAddressLine2());
        address.setCity(addressDto.getCity());
        address.setState(addressDto.getState());
        address.setCountry(addressDto.getCountry());
        address.setPincode(addressDto.getPincode());
    }

    @Override
    public ApplicationResponse<Address> deleteById(Long id) {
        try {
            // Loading first makes an unknown id produce the not-found error before deleteById is
            // ever called.
            Address address = addressRepository.findById(id).orElseThrow(() -> new RuntimeException("Customer Address not found"));

            addressRepository.deleteById(id);
            return ApplicationResponse.success("Successfully delete by CustomerAddress id",null);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete Customer Address id" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<AddressDto> addDefaultAddress(Long id) {
        // An address without a customer throws NullPointerException at getCustomer().getId(), and
        // the catch turns it into an error response.
        try {
            // Fetch target address by ID
            Address address = addressRepository.findById(id)
                    .orElseThrow(() -> new RuntimeException("Customer address not found"));

            // Fetch customer ID from the found address
            Long customerId = address.getCustomer().getId();

            // Get all addresses of this customer
            List<Address> addresses = addressRepository.findByCustomerId(customerId);

            // Reset default flag for all
            for (Address addr : addresses) {
                // Example: a customer has A (default), B and C, and B is chosen. This loop sets
                // all three to false, and then the separately loaded target object is set to true.
                addr.setIsDefault(false);
            }

            // Set this one as default
            address.setIsDefault(true);

            // Save all
            addressRepository.saveAll(addresses);

            // Map to DTO and return
            AddressDto dto = mapToDto(address);
            // The DTO comes from mapToDto, so the customer fields in this result are null.
            return ApplicationResponse.success("Default address updated successfully", dto);
        } catch (Exception e) {
            return ApplicationResponse.error("Error while setting default address: " + e.getMessage());
        }
    }

    /**
     * Maps only the address's own fields, unlike mapEntityToDto, which also copies the customer's
     * details.
     */
    private AddressDto mapToDto(Address address) {
        return AddressDto.builder()
                .id(address.getId())
                .addressLine1(address.getAddressLine1())
                .addressLine2(address.getAddressLine2())
                .city(address.getCity())
                .state(address.getState())
                .country(address.getCountry())
                .pincode(address.getPincode())
                .isDefault(address.getIsDefault())
                .build();
    }
}
