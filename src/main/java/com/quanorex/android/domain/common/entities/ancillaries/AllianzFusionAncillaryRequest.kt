/*
 * Implements AddAncillaryRequest with type defaulting to "ALLIANZ_FUSION", plus an external code
 * and per-passenger info.
 */
package com.quanorex.android.domain.common.entities.ancillaries

data class AllianzFusionAncillaryRequest(
        override val type: String = "ALLIANZ_FUSION",
        val externalCode: String,
        val additionalInfoByPassenger: List<AdditionalInfoByPassenger>
) : AddAncillaryRequest
