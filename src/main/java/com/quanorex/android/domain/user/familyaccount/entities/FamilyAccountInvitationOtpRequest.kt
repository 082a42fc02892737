/*
 * Pairs a FamilyAccountInvitationRequest with an optional token and code, both null unless
 * supplied.
 */
package com.quanorex.android.domain.user.familyaccount.entities

data class FamilyAccountInvitationOtpRequest(
    val request: FamilyAccountInvitationRequest,
    val token: String? = null,
    val code: String? = null
)
