/*
 * Bundles a member id with a list of companions into one kotlinx-serializable value.
 */
package com.android.core.navigation.model.user.companions

import com.quanorex.android.domain.user.companions.entities.FrequentCompanionModel
import kotlinx.serialization.Serializable

@Serializable
data class FrequentCompanionsScreenModel(
    val memberId: String,
    val companions: List<FrequentCompanionModel>
)
