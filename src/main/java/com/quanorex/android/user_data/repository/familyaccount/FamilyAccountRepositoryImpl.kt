/*
 * Exposes family-account operations by delegating each call to the data source and wrapping the
 * outcome with asResult, so callers get a Result instead of a thrown exception. Sending and
 * accepting an invitation pass UserSecurityRepositoryErrorHandler::handle to asResult, while the
 * other calls use its default handling. Mappers turn the list and received-invitation DTOs into
 * domain models. Checking membership also records, once and only while the remote flag is on, a
 * label flag and a start date in the cache.
 */
package com.quanorex.android.user_data.repository.familyaccount

import com.quanorex.android.data.core.datasource.cache.CacheDataSource
import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.core.remoteconfig.RemoteConfigurationsKeys
import com.quanorex.android.domain.user.familyaccount.FamilyAccountRepository
import com.quanorex.android.domain.user.familyaccount.entities.FamilyAccountInvitationOtpRequest
import com.quanorex.android.domain.user.familyaccount.entities.InvitationReceivedModel
import com.quanorex.android.domain.user.familyaccount.entities.RespondToInvitationRequest
import com.quanorex.android.domain.user.familyaccount.entities.RespondToInvitationRequestOTP
import com.quanorex.android.user_data.datasource.familyaccount.FamilyAccountDataSourceImpl
import com.quanorex.android.user_data.dto.familyaccount.FamilyAccountMapper
import com.quanorex.android.user_data.repository.errorhandler.UserSecurityRepositoryErrorHandler

import java.time.LocalDate

import javax.inject.Inject

class FamilyAccountRepositoryImpl @Inject constructor(
    private val dataSourceImpl: FamilyAccountDataSourceImpl,
    private val cacheDataSource: CacheDataSource,
    private val remoteConfiguration: RemoteConfiguration,
) : FamilyAccountRepository {
    override suspend fun getFamilyAccountList(
        frequentFlyer: String,
    ) = asResult {
        val response = dataSourceImpl.getFamilyAccountList(frequentFlyer)
        // The same frequent flyer number used for the fetch is handed to the mapper along with the
        // response.
        FamilyAccountMapper.mapDtoToModel(response, frequentFlyer)
    }

    override suspend fun belongsToFamilyAccount(
        frequentFlyer: String
    ) = asResult {
        // The cache write runs before the remote call, so it happens even if that call then fails;
        // with the flag off nothing is stored.
        if (remoteConfiguration.bool(RemoteConfigurationsKeys.FAMILY_ACCOUNT.key)) {
            saveInitialDateOfFamilyAccount()
        }
        dataSourceImpl.belongsToFamilyAccount(frequentFlyer)
    }

    override suspend fun hasInvitationsToFamilyAccount(
    ) = asResult {
        dataSourceImpl.hasInvitationsToFamilyAccount()
    }

    // Stores the label flag and the start date only the first time
    private fun saveInitialDateOfFamilyAccount() {
        // A null label value means nothing has been stored yet; after the first write the check
        // fails, so the saved date keeps the day it was first recorded.
        if (cacheDataSource.get<Boolean>(SHOW_LABEL_ACCOUNT_FAMILY_KEY, Boolean::class.java) == null) {
            cacheDataSource.put(SHOW_LABEL_ACCOUNT_FAMILY_KEY, true, null)
            cacheDataSource.put(INITIAL_DATE_ACCOUNT_FAMILY_KEY, LocalDate.now(), null)
        }
    }

    override suspend fun sendInvitationToFamilyAccount(
        inviterFrequentFlyer: String,
        request: FamilyAccountInvitationOtpRequest
    ) = asResult(UserSecurityRepositoryErrorHandler::handle) {
        dataSourceImpl.sendInvitationToFamilyAccount(
            inviterFrequentFlyer,
            request
        )
    }

    override suspend fun reSendInvitationToFamilyAccount(
        frequentFlyer: String,
        request: RespondToInvitationRequest,
    ) = asResult {
        dataSourceImpl.reSendInvitationToFamilyAccount(
            frequentFlyer,
            request
        )
    }

    override suspend fun cancelInvitationToFamilyAccount(
        frequentFlyer: String,
        request: RespondToInvitationRequest
    ) = asResult {
        dataSourceImpl.cancelInvitationToFamilyAccount(
            frequentFlyer,
            request
        )
    }

    override suspend fun acceptInvitationToFamilyAccount(
        frequentFlyer: String,
        request: RespondToInvitationRequestOTP
    ) = asResult(UserSecurityRepositoryErrorHandler::handle) {
        dataSourceImpl.acceptInvitationToFamilyAccount(
            frequentFlyer,
            request
        )
    }

    override suspend fun rejectInvitationToFamilyAccount(
        frequentFlyer: String,
        request: RespondToInvitationRequest,
    ) = asResult {
        dataSourceImpl.rejectInvitationToFamilyAccount(
            frequentFlyer,
            request
        )
    }

    override suspend fun getInvitationReceivedList(): Result<List<InvitationReceivedModel>> = asResult {
        // A response with null notifications yields an empty list rather than a failure.
        dataSourceImpl.getInvitationsReceived().notifications?.map {
            FamilyAccountMapper.mapInvitationReceivedToModel(it)
        } ?: emptyList()
    }

    private companion object {
        /**
         * Renaming either key makes previously stored values unreadable, so the first-time check
         * would pass again and record a new date.
         */
        const val SHOW_LABEL_ACCOUNT_FAMILY_KEY = "showLabelAccountFamilyKey"
        const val INITIAL_DATE_ACCOUNT_FAMILY_KEY = "initialDateAccountFamilyKey"
    }
}
