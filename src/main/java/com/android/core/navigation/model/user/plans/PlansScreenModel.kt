/*
 * Carries the list of partner plans in kotlinx-serializable form for navigation to the plans
 * screen.
 */
package com.android.core.navigation.model.user.plans

import com.quanorex.android.domain.common.entities.user.PartnerDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class PlansScreenModel(
    val planList: List<PartnerDomainModel>
)
