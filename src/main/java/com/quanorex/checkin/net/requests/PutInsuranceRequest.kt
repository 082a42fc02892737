/*
 * Request body for an insurance order: the chosen add-ons and offer, plus per-passenger details,
 * with type defaulting to INSURANCE.
 */
package com.quanorex.checkin.net.requests

data class PutInsuranceRequest(
        val addOns: List<String>,
        val offer: String,
        val additionalInfo: List<AdditionalInfo>,
        val type: String = "INSURANCE"
) {
    /**
     * Holds one passenger's details; policyHolder flags whether this passenger holds the policy.
     */
    data class AdditionalInfo(
            val passengerId: String,
            val policyHolder: Boolean,
            val values: List<Values>
    ) {
        /**
         * Only type is required, so partly known passenger data can still be sent.
         */
        data class Values(
                val type: String,
                val idDoc: String?,
                val birthDate: String?,
                val name: String?,
                val surname: String?
        )
    }
}
