/*
 * Serializable value holding one received invitation's type, subtype and identifier, plus a
 * person's name and frequent-flyer value.
 */
package com.quanorex.android.domain.user.familyaccount.entities

import kotlinx.serialization.Serializable

@Serializable
data class InvitationReceivedModel(
    val type: String,
    val subType: String,
    val invitationId: String,
    val name: String,
    val surname: String,
    val frequentFlyer: String
) {
    /**
     * Joined with one space, so an empty surname leaves a trailing space.
     */
    val fullName: String
        get() = "$name $surname"
}
