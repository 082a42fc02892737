/*
 * Pairs an invitation response with an optional code and token, both null unless given.
 */
package com.quanorex.android.domain.user.familyaccount.entities

data class RespondToInvitationRequestOTP(
    val request: RespondToInvitationRequest,
    val code: String? = null,
    val token: String? = null
)
