/*
 * Serializable value pairing a member id with a companion that may be null and a companies list.
 * Leaving companies out, when building or decoding, yields an empty list.
 */
package com.android.core.navigation.model.user.companions

import com.quanorex.android.domain.common.entities.common.FrequentFlyerModel
import com.quanorex.android.domain.user.companions.entities.FrequentCompanionModel
import kotlinx.serialization.Serializable

@Serializable
data class UpsertFrequentCompanionScreenModel(
    val memberId: String,
    val companion: FrequentCompanionModel?,
    val companies: List<FrequentFlyerModel> = emptyList()
)
