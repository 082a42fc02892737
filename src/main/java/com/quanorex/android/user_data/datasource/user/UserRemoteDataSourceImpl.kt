/*
 * Exposes user account operations as suspend calls, each forwarding to one remote service client
 * and returning that client's result, either unchanged or mapped. Every method wraps its single
 * service call in try/catch and throws whatever remoteDataSourceErrorHandler.handle builds from
 * the caught exception, so callers see the handler's result instead of raw network or parsing
 * failures. Profile cards and credit card requests pass through toPreviousModel and toRequestV3 to
 * convert between this source's DTOs and the V3 service models. No state is kept between calls.
 */
package com.quanorex.android.user_data.datasource.user

import com.quanorex.android.data.core.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.data.core.user.UserDTO
import com.quanorex.android.domain.user.profile.entities.MarketingCommunicationPreferredLanguageRequest
import com.quanorex.android.domain.user.traveldocuments.entities.SaveTravelDocumentRequest
import com.quanorex.android.user_data.dto.DiscountDTO
import com.quanorex.android.user_data.dto.PasswordChangeRequestDTO
import com.quanorex.android.user_data.dto.ProfileCardDTO
import com.quanorex.android.user_data.dto.PutNewsletterRequestDTO
import com.quanorex.android.user_data.dto.RecommendedDestinationsDTO
import com.quanorex.android.user_data.dto.RecommendedDestinationsRequestDTO
import com.quanorex.android.user_data.dto.SaveCreditCardRequestDTO
import com.quanorex.android.user_data.dto.marketing.MarketingCommunicationPreferredLanguageDTO
import com.quanorex.android.user_data.dto.marketing.MarketingPermissionsDto
import com.quanorex.android.user_data.dto.member.DeleteAccountRequestDTO
import com.quanorex.android.user_data.dto.traveldocuments.TravelDocumentDTO
import com.quanorex.android.user_data.dto.travelpreferences.TravelPreferencesDTO
import com.quanorex.android.user_data.dto.zero.IbZeroContactDataDTO
import com.quanorex.android.user_data.dto.zero.PersonalZeroDataDTO
import com.quanorex.android.user_data.services.member.MembersServiceV2
import com.quanorex.android.user_data.services.user.UserService
import com.quanorex.android.user_data.services.user.UserServiceV3
import com.quanorex.android.user_data.services.zero.ZeroMembersService

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.withTimeout

class UserRemoteDataSourceImpl @Inject constructor(
    @Named("userServiceV1")
    private val userService: UserService,
    private val userServiceV2: UserService,
    private val userServiceV3: UserServiceV3,
    private val zeroService: ZeroMembersService,
    private val memberService: MembersServiceV2,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler
) : UserRemoteDataSource {

    override suspend fun getUserInfo(): UserDTO =
        try {
            userServiceV2.getUserInfo()
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }

    /**
     * The result is typed Void?, so callers learn that the call succeeded only because no
     * exception was thrown.
     */
    override suspend fun putNewsletter(request: PutNewsletterRequestDTO): Void? =
        try {
            userServiceV2.putNewsletter(request)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }

    override suspend fun getProfileCards(): List<ProfileCardDTO> =
        try {
            // Each V3 card is mapped back to ProfileCardDTO so the interface keeps its older
            // return type. An empty response maps to an empty list.
            userServiceV3.getProfileCards().map { it.toPreviousModel() }
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }

    override suspend fun saveCreditCard(request: SaveCreditCardRequestDTO) {
        try {
            // The request is converted to the V3 shape before sending, and the response is
            // discarded.
            userServiceV3.saveCreditCard(request.toRequestV3())
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    override suspend fun updateCreditCard(cardId: String, request: SaveCreditCardRequestDTO) {
        try {
            // This uses the same V3 conversion as saveCreditCard, with cardId identifying the card
            // to replace.
            userServiceV3.updateCreditCard(cardId, request.toRequestV3())
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    override suspend fun deleteCard(cardId: String) {
        try {
            userServiceV3.deleteCard(cardId)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    override suspend fun getRecommendedDestinations(
        request: RecommendedDestinationsRequestDTO,
        timeOutMillis: Long
    ): RecommendedDestinationsDTO =
        try {
            // withTimeout cancels the service call once timeOutMillis elapses. For example, with
            // 3000, a response arriving at 3500 ms is abandoned. The resulting
            // TimeoutCancellationException is an Exception, so the catch below passes it to the
            // handler like any other failure. A non-positive timeout throws at once, before the
            // service is called.
            withTimeout(timeOutMillis) {
                userService.getRecommendedDestinations(
                    request = request
                )
            }
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }

    override suspend fun retrieveDiscounts(): DiscountDTO =
        try {
            userService.retrieveDiscounts()
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }

    override suspend fun requestResetExpiredPassword(request: PasswordChangeRequestDTO) {
        try {
            // This delegates to the V3 requestResetPassword endpoint, passing the request through
            // unchanged.
            userServiceV3.requestResetPassword(request)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    override suspend fun retrieveZeroUserData(): PersonalZeroDataDTO =
        try {
            zeroService.getPersonalData()
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }

    override suspend fun retrieveZeroContactData(): IbZeroContactDataDTO =
        try {
            zeroService.getContactDetails()
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }

    override suspend fun deleteUser(reason: String, isZero: Boolean) {
        try {
            // isZero selects the service that performs the deletion. Both branches send the same
            // DeleteAccountRequestDTO built from reason.
            if (isZero) {
                zeroService.deleteAccount(DeleteAccountRequestDTO(reason = reason))
            } else {
                memberService.deleteAccount(DeleteAccountRequestDTO(reason = reason))
            }
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    override suspend fun getTravelDocuments(): List<TravelDocumentDTO> =
        try {
            userService.getTravelDocuments()
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }

    override suspend fun saveTravelDocument(
        request: SaveTravelDocumentRequest
    ): TravelDocumentDTO =
        try {
            // Saving returns the stored document from the service, while updateTravelDocument
            // below returns nothing.
            userService.saveTravelDocument(request)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }

    override suspend fun updateTravelDocument(
        id: String,
        request: SaveTravelDocumentRequest
    ) {
        try {
            // The id and request are passed by name to updateTravelDocuments, and any response is
            // ignored.
            userService.updateTravelDocuments(
                id = id,
                request = request
            )
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    override suspend fun getMarketingPermissions(): List<MarketingPermissionsDto> =
        try {
            // The V3 endpoint returns the full list of permissions, passed back without mapping.
            userServiceV3.getMarketingPermission()
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }

    override suspend fun updateMarketingPermissions(
        request: List<MarketingPermissionsDto>
    ) {
        try {
            // The list is forwarded as given, including an empty list.
            userServiceV3.updateMarketingPermissions(request)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    override suspend fun getMarketingCommunicationPreferredLanguage():
        MarketingCommunicationPreferredLanguageDTO = try {
        // This reads the language through the qualified v1 service rather than V3, unlike the
        // marketing permissions above.
        userService.getMarketingCommunicationPreferredLanguage()
    } catch (e: Exception) {
        throw remoteDataSourceErrorHandler.handle(e)
    }

    override suspend fun updateMarketingCommunicationPreferredLanguage(
        request: MarketingCommunicationPreferredLanguageRequest
    ) {
        try {
            // The domain request type is sent directly, with no DTO conversion in this class.
            userService.updateMarketingCommunicationPreferredLanguage(request)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }

    override suspend fun getTravelPreferences(): TravelPreferencesDTO = try {
        userService.getTravelPreferences()
    } catch (e: Exception) {
        throw remoteDataSourceErrorHandler.handle(e)
    }

    override suspend fun saveTravelPreferences(request: TravelPreferencesDTO) {
        try {
            // The same TravelPreferencesDTO type is used both to read and to write preferences, so
            // a value from getTravelPreferences can be saved back without conversion.
            userService.saveTravelPreferences(request)
        } catch (e: Exception) {
            throw remoteDataSourceErrorHandler.handle(e)
        }
    }
}
