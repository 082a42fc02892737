/*
 * Groups the adult's form state, an optional infant state and the country list into one presenter
 * state.
 */
package com.quanorex.common.forms.apisForm.logic.presenterState

import com.quanorex.core.services.loc.responses.entities.Country

class ApisFormPresenterState (
    val passengerApisFormState: AdultPassengerApisFormState,
    val infantApis: InfantPassengerApisState?,
    val countries: List<Country>
){
    var isCurrentFormDirty = false
}
