/*
 * Holds the editable form state of an adult passenger. It adds a home address, a destination
 * address and the state lists offered for each address. Basic info, document slots and countries
 * come from PassengerApisState.
 */
package com.quanorex.common.forms.apisForm.logic.presenterState

import com.quanorex.checkin.apis.logic.models.ApiAddress
import com.quanorex.checkin.apis.logic.models.ApiBasicInfo
import com.quanorex.checkin.apis.logic.models.DestinationAddress
import com.quanorex.core.services.loc.responses.entities.Country
import com.quanorex.core.services.loc.responses.entities.State

/**
 * The builder passes null for an address whose required-field list is empty, and starts both state
 * lists empty.
 */
class AdultPassengerApisFormState(
    val id: String,
    var destinationAddress: DestinationAddress?,
    var homeAddress: ApiAddress?,
    var statesForHomeAddress: List<State>,
    var statesForDestinationAddress: List<State>,
    basicInfo: ApiBasicInfo,
    optionalDocument: IdentificationDocument?,
    mandatoryDocument: IdentificationDocument?,
    visaDocument: IdentificationDocument?,
    countries: List<Country>
):PassengerApisState(basicInfo, optionalDocument, mandatoryDocument, visaDocument, countries){
    /**
     * Dirty flags for the destination and home address sub-forms, which start false on each new
     * state.
     */
    var destiantionFormDirty = false
    var homeAddressFormDirty = false
}
