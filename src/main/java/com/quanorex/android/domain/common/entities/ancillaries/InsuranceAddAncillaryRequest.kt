/*
 * Carries an insurance ancillary request made of a type, an offer, add-on strings and additional
 * info grouped by passenger.
 */
package com.quanorex.android.domain.common.entities.ancillaries

data class InsuranceAddAncillaryRequest(
    override val type: String,
    val offer: String,
    val addOns: List<String>,
    val additionalInfo: List<AdditionalInfoRequest>
) : AddAncillaryRequest {

    data class AdditionalInfoRequest(
        val passengerId: String,
        val policyHolder: Boolean,
        val passengerType: String,
        val values: List<AdditionalInfoValueRequest>
    )

    /**
     * Every field except type is nullable, so an entry may carry only some of the document, birth
     * date and name values.
     */
    data class AdditionalInfoValueRequest(
        val type: String,
        val idDoc: String?,
        val birthDate: String?,
        val name: String?,
        val surname: String?
    )
}
