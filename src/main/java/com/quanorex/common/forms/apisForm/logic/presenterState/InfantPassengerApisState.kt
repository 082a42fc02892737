/*
 * Infant form state, made only of the shared basic info, document slots and countries from
 * PassengerApisState, without the address fields that the adult state adds.
 */
package com.quanorex.common.forms.apisForm.logic.presenterState

import com.quanorex.checkin.apis.logic.models.ApiBasicInfo
import com.quanorex.core.services.loc.responses.entities.Country

class InfantPassengerApisState(
    basicInfo: ApiBasicInfo,
    optionalDocument: IdentificationDocument?,
    mandatoryDocument: IdentificationDocument?,
    visaDocument: IdentificationDocument?,
    countries: List<Country>
): PassengerApisState(basicInfo, optionalDocument, mandatoryDocument, visaDocument, countries)
