/*
 * Converts traveller security information into the check-in address models. Only
 * AdultSecurityInformation carries addresses. For any other subtype, and for null input because
 * instanceof is then false, both builders return null. For an adult whose address is absent, they
 * return an object whose address fields are all null. The destination builder also copies the
 * adult's in-transit flag, including when the address itself is missing.
 */
package com.quanorex.checkin.apis.logic.models.builders;

import com.quanorex.checkin.apis.logic.models.ApiAddress;
import com.quanorex.checkin.apis.logic.models.DestinationAddress;
import com.quanorex.core.services.trm.responses.entities.Address;
import com.quanorex.core.services.trm.responses.entities.AdultSecurityInformation;
import com.quanorex.core.services.trm.responses.entities.BasicSecurityInformation;

import javax.inject.Inject;

public class ApiAddressBuilder {

    @Inject
    public ApiAddressBuilder(){
    }

    /**
     * An adult with no destination address still yields an object carrying the in-transit flag,
     * with every address field null.
     */
    public DestinationAddress buildDestinationAddress(BasicSecurityInformation securityInformation) {
        DestinationAddress destinationAddress;
        if (securityInformation instanceof AdultSecurityInformation) {
            AdultSecurityInformation adultInformation = (AdultSecurityInformation) securityInformation;
            Address address = adultInformation.getDestinationAddress();
            if (address == null) {
                destinationAddress = new DestinationAddress(
                        null,
                        null,
                        null,
                        null,
                        null,
                        adultInformation.isInTransit());
            } else {
                destinationAddress = new DestinationAddress(
                        address.getAddress(),
                        address.getCity(),
                        address.getState(),
                        address.getZipCode(),
                        address.getCountry(),
                        adultInformation.isInTransit());
            }
        } else {
            // A non-adult subtype, or a null argument, returns null, which differs from the empty
            // object returned for an adult without an address.
            destinationAddress = null;
        }
        return destinationAddress;
    }

    /**
     * This mirrors buildDestinationAddress for the home address, without any in-transit flag.
     */
    public ApiAddress buildHomeAddress(BasicSecurityInformation securityInformation) {
        ApiAddress homeAddress;
        if (securityInformation instanceof AdultSecurityInformation) {
            AdultSecurityInformation adultInformation = (AdultSecurityInformation) securityInformation;
            Address address = adultInformation.getHomeAddress();
            if (address == null) {
                homeAddress = new ApiAddress( null, null,null,null, null);
            } else {
                homeAddress = new ApiAddress(
                        address.getAddress(),
                        address.getCity(),
                        address.getState(),
                        address.getZipCode(),
                        address.getCountry());
            }
        } else {
            homeAddress = null;
        }
        return homeAddress;
    }
}
