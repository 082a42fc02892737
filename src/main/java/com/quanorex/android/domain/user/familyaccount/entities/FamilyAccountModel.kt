/*
 * Holds a serializable snapshot of a family account: the admin flag, the invitations sent, the
 * members and the invitations received. Nested member and invitation records carry nullable dates
 * read through LocalDateSerializer. Two checks look at the single-member case.
 */
package com.quanorex.android.domain.user.familyaccount.entities

import com.quanorex.android.domain.core.LocalDateSerializer
import java.time.LocalDate
import kotlinx.serialization.Serializable

/**
 * The invitationReceived default lets input without that field still decode, as an empty list.
 */
@Serializable
data class FamilyAccountModel(
    val isAdmin: Boolean,
    val invitations: List<InvitationModel>,
    val members: List<MemberModel>,
    val invitationReceived: List<InvitationReceivedModel> = emptyList()
) {

    @Serializable
    data class MemberModel(
        val amount: Int,
        @Serializable(with = LocalDateSerializer::class)
        val dateOfBirth: LocalDate?,
        @Serializable(with = LocalDateSerializer::class)
        val enrollDate: LocalDate?,
        val frequentFlyerNumber: String,
        val headMember: Boolean,
        val name: String,
        val surname: String
    ) {

        /**
         * Joins with one space, so an empty surname leaves a trailing space, e.g. "Ana ".
         */
        val completeName: String
            get() = "$name $surname"
    }


    @Serializable
    data class InvitationModel(
        val emailAddress: String,
        @Serializable(with = LocalDateSerializer::class)
        val expirationDate: LocalDate?,
        val invitationIdentifier: String,
        @Serializable(with = LocalDateSerializer::class)
        val invitationSentDate: LocalDate?,
        val name: String,
        val surname: String,
        val frequentFlyerNumber: String
    ) {

        /**
         * Built the same way as the member's completeName.
         */
        val completeName: String
            get() = "$name $surname"
    }

    // the user is the only member and there are no pending invitations
    fun hasInvitationSent(): Boolean =
        members.size == 1 && invitations.isEmpty()

    /**
     * Needs exactly one member plus at least one received invitation. With two members it returns
     * false whatever has been received.
     */
    fun hasInvitationsReceived(): Boolean =
        members.size == 1 && invitationReceived.isNotEmpty()
}
