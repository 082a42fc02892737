package com.quanorex.android.user_data.datasource.familyaccount

import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.data.core.datasource.RemoteDataSource
import com.quanorex.android.domain.user.familyaccount.entities.FamilyAccountInvitationOtpRequest
import com.quanorex.android.domain.user.familyaccount.entities.RespondToInvitationRequest
import com.quanorex.android.domain.user.familyaccount.entities.RespondToInvitationRequestOTP
import com.quanorex.android.user_data.datasource.errorhandler.UserSecurityDataSourceErrorHandler
import com.quanorex.android.user_data.dto.familyaccount.FamilyAccountDTO
import com.quanorex.android.user_data.dto.familyaccount.InvitationListReceivedDTO
import com.quanorex.android.user_data.services.familyaccount.FamilyAccountInvitationCloudService
import com.quanorex.android.user_data.services.familyaccount.FamilyAccountService

import javax.inject.Inject

/**
 * Family Account data source
 */
class FamilyAccountDataSourceImpl @Inject constructor(
    private val service: FamilyAccountService,
    private val invitationCloudService: FamilyAccountInvitationCloudService,
    private val remoteDataSourceErrorHandler: UserSecurityDataSourceErrorHandler
) : RemoteDataSource {

    /**
     * Get the family account related to the frequent user flyer
     * @param frequentFlyer The frequent flyer number used to retrieve the family account
     * @return The family account
     */
    suspend fun getFamilyAccountList(frequentFlyer: String): FamilyAccountDTO =
        try {
            // The number is padded with StringUtils.addZerosToFrequentFlyer before it is sent, as
            // in the invitation calls below.
            service.getFamilyAccountList(
                frequentFlyer = StringUtils.addZerosToFrequentFlyer(frequentFlyer)
            )
        } catch (e: Exception) {
            // Every failure is rethrown as whatever the error handler maps it to. Callers
            // therefore see the handler's error type, never the raw exception from the service.
            throw remoteDataSourceErrorHandler.handle(e)
        }

    /**
     * Get the information about if a frequent flyer belongs to a family account
     * @param frequentFlyer The frequent flyer number used to retrieve the information
     * @return true if the frequent flyer belongs to a family account or false otherwise
     */
    suspend fun belongsToFamilyAccount(frequentFlyer: String): Boolean =
        try {
            val familyAccountMembers =
                service.getFamilyAccountList(
                    frequentFlyer = StringUtils.addZerosToFrequentFlyer(frequentFlyer)
                ).members
            // A list with only one member counts as not belonging, so a single-member account
            // returns false. A null member list also returns false.
            familyAccountMembers != null && familyAccountMembers.size > 1
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }

    /**
     * Get if a frequent flyer has an invitation to belong to a family account
     * @return true if the frequent flyer has invitations received to belong to a family account or false otherwise
     */
    suspend fun hasInvitationsToFamilyAccount(): Boolean =
        try {
            // This calls the same endpoint as getInvitationsReceived but keeps only whether
            // notifications exist.
            val invitationsList = service.getInvitationsReceived().notifications
            // Both a null and an empty notification list mean there are no invitations. Any
            // non-empty list returns true.
            !invitationsList.isNullOrEmpty()
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }

    /**
     * Send an invitation to a family account
     * @param inviterFrequentFlyer The frequent flyer number used to send the invitation
     * @param request The request model
     */
    suspend fun sendInvitationToFamilyAccount(
        inviterFrequentFlyer: String,
        request: FamilyAccountInvitationOtpRequest
    ) {
        try {
            // Sending needs the OTP token and code, so this goes through invitationCloudService.
            // The plain service is not used here.
            invitationCloudService.sendInvitationToFamilyAccount(
                inviterFrequentFlyer = StringUtils.addZerosToFrequentFlyer(inviterFrequentFlyer),
                token = request.token.orEmpty(),
                code = request.code.orEmpty(),
                request = request.request
            )
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    /**
     * Re-send an already sent invitation to a family account
     * @param frequentFlyer The frequent flyer number used to resend the family account invitation
     * @param request The request model
     */
    suspend fun reSendInvitationToFamilyAccount(
        frequentFlyer: String,
        request: RespondToInvitationRequest
    ) {
        try {
            // Resending needs no OTP, so the plain service takes the whole request unchanged.
            service.reSendInvitationToFamilyAccount(
                frequentFlyer = StringUtils.addZerosToFrequentFlyer(frequentFlyer),
                request = request
            )
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    /**
     * Cancel an already sent invitation to a family account
     * @param frequentFlyer The frequent flyer number used to cancel the family account invitation
     * @param request The request model
     */
    suspend fun cancelInvitationToFamilyAccount(
        frequentFlyer: String,
        request: RespondToInvitationRequest
    ) {
        try {
            // Cancelling also needs no OTP and goes through the plain service with the whole
            // request.
            service.cancelInvitationToFamilyAccount(
                frequentFlyer = StringUtils.addZerosToFrequentFlyer(frequentFlyer),
                request = request
            )
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    /**
     * Accept an invitation received to belong to a family account
     * @param frequentFlyer The frequent flyer number used to accept the family account invitation
     * @param request The request model
     */
    suspend fun acceptInvitationToFamilyAccount(
        frequentFlyer: String,
        request: RespondToInvitationRequestOTP
    ) {
        try {
            // Accepting is the other OTP-protected step, so it also uses invitationCloudService
            // with the token and code from the request.
            invitationCloudService.acceptInvitationToFamilyAccount(
                frequentFlyer = StringUtils.addZerosToFrequentFlyer(frequentFlyer),
                request = request.request,
                token = request.token.orEmpty(),
                code = request.code.orEmpty()
            )
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    /**
     * Reject an invitation received to belong to a family account
     * @param frequentFlyer The frequent flyer number used to reject the family account invitation
     * @param request The request model
     */
    suspend fun rejectInvitationToFamilyAccount(
        frequentFlyer: String,
        request: RespondToInvitationRequest
    ) {
        try {
            // Rejecting needs no OTP either, unlike accepting, so it stays on the plain service.
            service.rejectInvitationToFamilyAccount(
                frequentFlyer = StringUtils.addZerosToFrequentFlyer(frequentFlyer),
                request = request
            )
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    /**
     * Get a list with all the invitations received to join a family account
     * @return List containing all the invitations received
     */
    suspend fun getInvitationsReceived(): InvitationListReceivedDTO =
        try {
            // The whole DTO is returned as is, including a null or empty notification list.
            service.getInvitationsReceived()
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
}
