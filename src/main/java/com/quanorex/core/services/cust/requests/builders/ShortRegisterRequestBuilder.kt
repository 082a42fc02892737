/*
 * Builds the shortened registration request from the enrollment presenter state. build first
 * assembles the marketing permissions from the communications flag. It then fills only the name
 * fields of the general data and leaves the document, birth date, nationality, gender and address
 * empty. physicalCard is fixed to false and phonePrefix to an empty string.
 */
package com.quanorex.core.services.cust.requests.builders

import com.quanorex.core.services.cust.entities.CustomerGeneralData
import com.quanorex.core.services.cust.entities.CustomerMarketingPermission
import com.quanorex.core.services.loc.responses.entities.State
import com.quanorex.user.common.logic.UserState
import com.quanorex.user.register.logic.EnrollmentPresenterState
import javax.inject.Inject

class ShortRegisterRequestBuilder @Inject constructor() {

    private enum class MarketingPermission {
        SPECIAL_OFFER,
        MAGAZINE,
        AUTO_CKI_ONLINE,
        QUALITY_COMMITMENT,
        API_ALERT,
        PREDEPARTURE_ALERT,
        SURVEYS,
        COMMERCIAL_CAMPAING
    }

    fun build(presenterState: EnrollmentPresenterState, userState: UserState): ShortRegisterRequest {
        val marketingPermissions = mutableListOf<CustomerMarketingPermission>()

        // Opting in yields a single COMMERCIAL_CAMPAING entry set to true, and opting out yields
        // all eight constants set to false. Unlike RegisterCustomerRequestBuilder, no
        // SPECIAL_OFFER refusal is added on opt-in.
        if (presenterState.communications) {
            marketingPermissions += CustomerMarketingPermission(MarketingPermission.COMMERCIAL_CAMPAING.name, true)
        } else {
            MarketingPermission.values().forEach {
                marketingPermissions += CustomerMarketingPermission(it.name, false)
            }
        }

        return ShortRegisterRequest(
                invitationCode = presenterState.invitationCode,
                generalData = CustomerGeneralData(
                        name = presenterState.name,
                        surname1 = presenterState.lastName,
                        surname2 = if (presenterState.secondName.isEmpty()) null else presenterState.secondName,
                        documentType = null,
                        documentId = null,
                        birthDate = null,
                        nationality = null,
                        gender = null),
                addressData = null,
                email = presenterState.email,
                marketingPermissions = marketingPermissions,
                marketing = presenterState.communications,
                newPin = presenterState.password,
                physicalCard = false,
                phonePrefix = ""
        )
    }

    /**
     * Looks up a province description by code. Codes shorter than two characters get a leading
     * zero first, so "7" is matched as "07".
     */
    private fun getProvincesPickerField(code: String?, provinces: List<State>): String {
        var valueCode = code
        var description = ""

        if (valueCode?.length ?: 0 < 2) valueCode = "0$valueCode"

        // Returns the first match's description, or an empty string when that description is null
        // or no province matches.
        provinces.forEach {
            if (it.code == valueCode) {
                description = it.description ?: ""
                return description
            }
        }
        return description
    }
}
