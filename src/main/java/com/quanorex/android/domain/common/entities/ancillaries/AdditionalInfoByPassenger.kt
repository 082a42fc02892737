/*
 * Groups one passenger's id, type, policy-holder flag and field values.
 */
package com.quanorex.android.domain.common.entities.ancillaries

data class AdditionalInfoByPassenger(
        val passengerId: String,
        val policyHolder: Boolean,
        val passengerType: String,
        val values: List<AncillaryFieldValue>
)
