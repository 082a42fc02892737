/*
 * Turns the check-in ancillaries state into the insurance request payload. build takes add-on
 * codes from the offer that matches the form's insurance code. buildAdditionalInfo then asks
 * getPassengerValues for each passenger, infants included, for values taken from form maps keyed
 * by passenger id.
 */
package com.quanorex.checkin.net.requests.builder

import com.quanorex.checkin.models.CheckinPassenger
import com.quanorex.checkin.net.requests.PutInsuranceRequest
import com.quanorex.common.ancillaries.SuitableForAncillariesState
import com.quanorex.common.ancillaries.insurance.logic.InsuranceHolderInfoPresenterState
import javax.inject.Inject

class PutInsuranceRequestBuilder @Inject constructor() {

    fun build(suitableForAncillariesState: SuitableForAncillariesState): List<PutInsuranceRequest> {
        // Requires ancillariesResponse to be set, or this throws.
        val ancillariesResponse = suitableForAncillariesState.ancillariesResponse!!
        val insuranceOffer = ancillariesResponse.insuranceAncillary?.offers?.find {
            it.code == suitableForAncillariesState.insuranceFormState?.insuranceCode
        }
        // With no matching offer, or no add-ons, an empty add-on list is sent.
        val addOns = insuranceOffer?.addOns?.map { it.code } ?: emptyList()
        val insuranceCode = suitableForAncillariesState.insuranceFormState?.insuranceCode ?: ""
        // The result always holds exactly one request.
        return listOf(
            PutInsuranceRequest(
                addOns,
                insuranceCode,
                buildAdditionalInfo(suitableForAncillariesState)
            )
        )
    }

    private fun buildAdditionalInfo(suitableForAncillariesState: SuitableForAncillariesState): List<PutInsuranceRequest.AdditionalInfo> {
        val passengersWithInfants = suitableForAncillariesState.passengersWithInfants
        return passengersWithInfants.map { passenger ->
            val paxId = passenger.id
            // The form is read inside the lambda, so an empty passenger list never needs it;
            // otherwise it must be non-null.
            val form = suitableForAncillariesState.insuranceFormState!!
            val policyHolder = form.policyHolder == passenger.id
            val values = getPassengerValues(passenger.id, form, passengersWithInfants)
            PutInsuranceRequest.AdditionalInfo(paxId, policyHolder, values)
        }.filter { it.values.isNotEmpty() }
    }

    fun getPassengerValues(
        paxId: String,
        form: InsuranceHolderInfoPresenterState.InsuranceFormState,
        passengers: List<CheckinPassenger>
    ): List<PutInsuranceRequest.AdditionalInfo.Values> {
        // Values keep a fixed order: document ids, then birth dates, then responsible adults, each
        // filtered to entries for this passenger.
        return form.documentIds.filter { it.key == paxId }.map {
            PutInsuranceRequest.AdditionalInfo.Values(
                "DOCUMENT_ID",
                it.value,
                null,
                null,
                null
            )
        } + form.birthDates.filter { it.key == paxId }.map {
            PutInsuranceRequest.AdditionalInfo.Values(
                "BIRTH_DATE",
                null,
                it.value.toString(),
                null,
                null
            )
        } + form.responsableNames.filter { it.key == paxId }.map { responsable ->
            // The responsible adult is looked up by id; its document id and name are sent
            val responsablePassenger = passengers.firstOrNull { it.id == responsable.value }
            // If no passenger has the stored id, both lookups fall back to an empty key, and the
            // names are sent empty.
            PutInsuranceRequest.AdditionalInfo.Values(
                "RESPONSABLE_NAME",
                form.documentIds[responsablePassenger?.id ?: ""],
                null,
                responsablePassenger?.name ?: "",
                responsablePassenger?.surname ?: ""
            )
        }
    }
}
