/*
 * Declares the suspending operations for family accounts: fetching an account's member list,
 * checking pending invitations and membership, and sending, accepting, rejecting, cancelling and
 * resending invitations. Every method wraps its outcome in kotlin.Result, so callers must check
 * for success before using the value.
 */
package com.quanorex.android.domain.user.familyaccount

import com.quanorex.android.domain.user.familyaccount.entities.FamilyAccountInvitationOtpRequest
import com.quanorex.android.domain.user.familyaccount.entities.FamilyAccountModel
import com.quanorex.android.domain.user.familyaccount.entities.InvitationReceivedModel
import com.quanorex.android.domain.user.familyaccount.entities.RespondToInvitationRequest
import com.quanorex.android.domain.user.familyaccount.entities.RespondToInvitationRequestOTP

interface FamilyAccountRepository {
    suspend fun getFamilyAccountList(frequentFlyer: String): Result<FamilyAccountModel>

    /**
     * Takes no frequent-flyer number, unlike most methods here.
     */
    suspend fun hasInvitationsToFamilyAccount(): Result<Boolean>

    suspend fun belongsToFamilyAccount(frequentFlyer: String): Result<Boolean>

    /**
     * Accepting takes the OTP-carrying request type, while reject, cancel and resend below share
     * the plain RespondToInvitationRequest.
     */
    suspend fun acceptInvitationToFamilyAccount(
        frequentFlyer: String,
        request: RespondToInvitationRequestOTP
    ): Result<Unit>

    suspend fun rejectInvitationToFamilyAccount(
        frequentFlyer: String,
        request: RespondToInvitationRequest
    ): Result<Unit>

    suspend fun cancelInvitationToFamilyAccount(
        frequentFlyer: String,
        request: RespondToInvitationRequest
    ): Result<Unit>

    suspend fun reSendInvitationToFamilyAccount(
        frequentFlyer: String,
        request: RespondToInvitationRequest
    ): Result<Unit>

    suspend fun getInvitationReceivedList(): Result<List<InvitationReceivedModel>>

    /**
     * The inviter's number is passed here separately, even though the nested
     * FamilyAccountInvitationRequest also has an optional inviterFrequentFlyer field.
     */
    suspend fun sendInvitationToFamilyAccount(
        inviterFrequentFlyer: String,
        request: FamilyAccountInvitationOtpRequest
    ): Result<Unit>
}
