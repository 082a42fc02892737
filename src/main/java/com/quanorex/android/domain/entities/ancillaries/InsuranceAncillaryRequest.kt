package com.quanorex.android.domain.entities.ancillaries

/**
 * Insurance offer with its add-on codes and, per passenger, the extra data the insurer asks for.
 */
data class InsuranceAncillaryRequest(
    override val type: String,
    val offer: String,
    val addOns: List<String>,
    val additionalInfo: List<AdditionalInfoRequest>
) : AncillaryRequest {

    data class AdditionalInfoRequest(
        val passenger: String,
        val policyHolder: Boolean,
        val type: String,
        val values: List<AdditionalInfoValueRequest>
    )

    data class AdditionalInfoValueRequest(
        val type: String,
        val idDoc: String?,
        val birthDate: String?,
        val name: String?,
        val surname: String?
    )
}
