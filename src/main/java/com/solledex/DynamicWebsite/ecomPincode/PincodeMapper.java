/*
 * Converts between the Pincode entity and PincodeDto. It builds a new entity from a request,
 * builds a DTO from a stored entity, and overwrites an existing entity's editable fields from a
 * request.
 */
package com.solledex.DynamicWebsite.ecomPincode;

import org.springframework.stereotype.Component;

@Component
public class PincodeMapper {

    /**
     * Leaves id and country unset, because the database assigns the id on save and the service
     * sets the country.
     */
    public Pincode mapRequestToEntity(PincodeDto pincodeDto) {

        return Pincode.builder()
                .state(pincodeDto.getState())
                .pincode(pincodeDto.getPincode())
                .shippingRate(pincodeDto.getShippingRate())
                .cartValue(pincodeDto.getCartValue())
                .status(pincodeDto.getStatus())
                .area(pincodeDto.getArea())
                .build();
    }

    public PincodeDto mapEntityToDto(Pincode pincode){
        return PincodeDto.builder()
                .id(pincode.getId())
                .country(pincode.getCountry())
                .state(pincode.getState())
                .pincode(pincode.getPincode())
                .area(pincode.getArea())
                .shippingRate(pincode.getShippingRate())
                .cartValue(pincode.getCartValue())
                .status(pincode.getStatus())
                .build();
    }

    /**
     * Copies the DTO values over the entity with no null checks and leaves id and country as they
     * were.
     */
    public void updateFromEntity(Pincode pincode, PincodeDto pincodeDto) {

        pincode.setState(pincodeDto.getState());
        pincode.setPincode(pincodeDto.getPincode());
        pincode.setArea(pincodeDto.getArea());
        pincode.setShippingRate(pincodeDto.getShippingRate());
        pincode.setCartValue(pincodeDto.getCartValue());
        pincode.setStatus(pincodeDto.getStatus());
    }
}
