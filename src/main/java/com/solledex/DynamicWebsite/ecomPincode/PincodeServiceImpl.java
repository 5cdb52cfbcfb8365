/*
 * Implements the pincode operations using two Spring Data repositories and the mapper. Every
 * result and every caught exception is wrapped in an ApplicationResponse, so callers never receive
 * a thrown error. Reads return DTOs, while create and update return the saved entity. A single-id
 * lookup that finds no row throws a RuntimeException, which the surrounding catch turns into an
 * error response. The state table is seeded the first time it is read while empty.
 */
package com.solledex.DynamicWebsite.ecomPincode;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import jakarta.transaction.Transactional;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class PincodeServiceImpl implements PincodeService {

    private final PincodeRepository pincodeRepository;
    private final PincodeMapper pincodeMapper;
    private final StateRepository stateRepository;

    @Override
    public ApplicationResponse<Pincode> createPincode(PincodeDto pincodeDto) {
        try {
            Pincode pincode = pincodeMapper.mapRequestToEntity(pincodeDto);
            // The mapper copies no country, so each new pincode gets INDIA here, and updates never
            // change it.
            pincode.setCountry("INDIA");
            Pincode savedPincode = pincodeRepository.save(pincode);
            return ApplicationResponse.success("Successfully create createPincode", savedPincode);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while createPincode" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<List<PincodeDto>> findAll() {
        try {
            List<Pincode> pincodes = pincodeRepository.findAll();
            // An empty table is reported as an error, not as a success with an empty list.
            if (pincodes.isEmpty()) {
                return ApplicationResponse.error("Pincode Not found");
            }

            List<PincodeDto> pincodeDtos = pincodes.stream().map(pincodeMapper::mapEntityToDto).collect(Collectors.toList());
            return ApplicationResponse.success("Successfully find Pincoderoduct id", pincodeDtos);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findAll" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<PincodeDto> findById(Long id) {
        try {
            // A missing row becomes a RuntimeException, and the catch reports it as an error whose
            // message ends with Pincode not found.
            Pincode pincode = pincodeRepository.findById(id).orElseThrow(() -> new RuntimeException("Pincode not found"));
            PincodeDto pincodeDto = pincodeMapper.mapEntityToDto(pincode);
            return ApplicationResponse.success("Successfully find Pincode id", pincodeDto);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while findById" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<Pincode> updateById(PincodeDto pincodeDto, Long id) {
        try {
            Pincode pincode = pincodeRepository.findById(id).orElseThrow(() -> new RuntimeException("Pincode not found"));
            pincodeMapper.updateFromEntity(pincode, pincodeDto);
            // The entity already has an id, so save merges the changes into the existing row
            // instead of inserting a new one.
            Pincode savedPincode = pincodeRepository.save(pincode);
            return ApplicationResponse.success("Successfully update Pincode", savedPincode);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while updateById" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<Pincode> deleteById(Long id) {
        try {
            // This lookup makes a missing id fail with Pincode not found before any delete is
            // attempted.
            Pincode pincode = pincodeRepository.findById(id).orElseThrow(() -> new RuntimeException("Pincode not found"));
            pincodeRepository.deleteById(id);
            return ApplicationResponse.success("Successfully delete Pincode id", null);
        } catch (Exception e) {
            return ApplicationResponse.error("An error occurred while delete" + e.getMessage());
        }
    }

    @Override
    public ApplicationResponse<List<State>> findAllState() {
        try {
            List<State> states = stateRepository.findAll();

            // Agar kuch exist nahi hai to initialize karein
            if (states.isEmpty()) {
                // Twenty-eight names are inserted as new State rows with only the name set.
                String[] defaultStates = {
                        "Andhra Pradesh", "Arunachal Pradesh", "Assam", "Bihar", "Chhattisgarh",
                        "Goa", "Gujarat", "Haryana", "Himachal Pradesh", "Jharkhand", "Karnataka",
                        "Kerala", "Madhya Pradesh", "Maharashtra", "Manipur", "Meghalaya", "Mizoram",
                        "Nagaland", "Odisha", "Punjab", "Rajasthan", "Sikkim", "Tamil Nadu",
                        "Telangana", "Tripura", "Uttar Pradesh", "Uttarakhand", "West Bengal"
                };

                List<State> defaultList = new ArrayList<>();
                for (String name : defaultStates) {
                    State state = new State();
                    state.setName(name);
                    defaultList.add(state);
                }

                stateRepository.saveAll(defaultList);
                // Reloading after saveAll returns the rows as stored, including their generated
                // ids.
                states = stateRepository.findAll();
            }

            return ApplicationResponse.success("States fetched successfully", states);

        } catch (Exception e) {
            return ApplicationResponse.error("Error fetching states: " + e.getMessage());
        }
    }

    /**
     * Loading and saving all matched pincodes happen in one transaction.
     */
    @Transactional
    @Override
    public ApplicationResponse<Pincode> updateById(PincodeDto pincodeDto, List<Long> ids) {
        try {

            // A null or empty id list is rejected before any query runs.
            if (ids == null || ids.isEmpty()) {
                return ApplicationResponse.error("Id list cannot be empty");
            }

            // Ids without a row are dropped. For ids 1, 2 and 99, where 99 does not exist, only
            // pincodes 1 and 2 are updated and the call still succeeds.
            List<Pincode> pincodes = pincodeRepository.findAllById(ids);

            if (pincodes.isEmpty()) {
                return ApplicationResponse.error("No pincodes found for given ids");
            }

            for (Pincode pincode : pincodes) {

                // A null DTO field means leave it unchanged, so a body with only shippingRate
                // keeps each cart value. All other DTO fields are ignored here.
                if (pincodeDto.getShippingRate() != null) {
                    pincode.setShippingRate(pincodeDto.getShippingRate());
                }

                if (pincodeDto.getCartValue() != null) {
                    pincode.setCartValue(pincodeDto.getCartValue());
                }
            }

            pincodeRepository.saveAll(pincodes);

            // Only the first loaded pincode is returned, even when several were updated.
            return ApplicationResponse.success(
                    "Pincodes updated successfully",
                    pincodes.get(0)
            );

        } catch (Exception e) {
            return ApplicationResponse.error("Error updating pincodes: " + e.getMessage());
        }
    }
}
