package com.android.core.navigation.model.user.familyaccount

import com.quanorex.android.domain.user.familyaccount.entities.InvitationReceivedModel
import kotlinx.serialization.Serializable

/**
 * frequentFlyer is the accepting user's number; the invitation carries the inviter's.
 */
@Serializable
data class AcceptInvitationScreenModel(
    val frequentFlyer: String,
    val invitation: InvitationReceivedModel,
)
