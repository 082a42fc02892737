/*
 * Serializable navigation argument for the family account screen, holding optional deeplink or
 * profile entry data; both default to null, so an empty instance is valid.
 */
package com.android.core.navigation.model.user.familyaccount

import com.quanorex.android.domain.common.entities.user.User
import com.quanorex.android.domain.user.familyaccount.entities.FamilyAccountModel
import kotlinx.serialization.Serializable

@Serializable
data class FamilyAccountScreenModel(
    val fromDeeplink: FromDeeplink? = null,
    val fromProfile: FromProfile? = null,
) {
    @Serializable
    data class FromDeeplink(
        val invitationId: String?,
    )

    /**
     * Unlike FromDeeplink, a non-null familyAccountModel is required here.
     */
    @Serializable
    data class FromProfile(
        val user: User?,
        val showOnboarding: Boolean,
        val familyAccountModel: FamilyAccountModel,
    )
}
