/*
 * Serves user data by combining a local store for session, role, credential and raw user data, a
 * key-value cache for form data and recommended destinations, and remote sources for profile,
 * card, newsletter, discount and account operations. Most suspend methods run their work inside
 * asResult and return its Result, while the simple local getters and setters call the local store
 * directly. Saving filled user data deletes the older "filledUsersInfo" cache entry, so only the
 * newer form is kept. Profile cards are built from two remote calls per card: the user service
 * list and a tokenized-card lookup on the payment service.
 */
package com.quanorex.android.user_data.repository.user

import app.security.credentials.CredentialEncoder
import com.quanorex.android.common.common.net.Environment
import com.quanorex.android.data.core.datasource.cache.CacheDataSource
import com.quanorex.android.data.core.datasource.cache.get
import com.quanorex.android.data.core.dto.shared.common.GeolocationDTO
import com.quanorex.android.data.core.user.UserLocalDataSource
import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.domain.common.entities.common.Geolocation
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.home.iberiapass.IberiaPassUrlInfo
import com.quanorex.android.domain.common.entities.location.City
import com.quanorex.android.domain.common.entities.market.BookingMarket
import com.quanorex.android.domain.common.entities.payment.CreditCardInfo
import com.quanorex.android.domain.common.entities.user.CachedFilledUserData
import com.quanorex.android.domain.common.entities.user.CachedFilledUserInfo
import com.quanorex.android.domain.common.entities.user.DiscountsDataModel
import com.quanorex.android.domain.common.entities.user.GetCompleteUserResponse
import com.quanorex.android.domain.common.entities.user.ProfileCreditCard
import com.quanorex.android.domain.common.entities.user.RecommendedDestination
import com.quanorex.android.domain.common.entities.user.User
import com.quanorex.android.domain.common.entities.user.UserRole
import com.quanorex.android.domain.common.entities.user.zero.ZeroContactData
import com.quanorex.android.domain.common.entities.user.zero.ZeroPersonalData
import com.quanorex.android.domain.common.repository.user.UserRepository
import com.quanorex.android.payment_data.datasource.PaymentRemoteDataSource
import com.quanorex.android.payment_data.dto.IberiaPayDTO
import com.quanorex.android.user_data.datasource.user.UserRemoteDataSource
import com.quanorex.android.user_data.dto.PasswordChangeRequestDTO
import com.quanorex.android.user_data.dto.PutNewsletterRequestDTO
import com.quanorex.android.user_data.dto.RecommendedDestinationsRequestDTO
import com.quanorex.android.user_data.dto.toDomain
import com.quanorex.android.user_data.repository.user.mapper.CreditCardToDtoMapper
import java.time.Duration
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

/**
 * All four sources are injected, and the repository holds no state of its own beyond them.
 */
class UserRepositoryImpl @Inject constructor(
    private val localDataSource: UserLocalDataSource,
    private val remoteDataSource: UserRemoteDataSource,
    private val cacheDataSource: CacheDataSource,
    private val paymentRemoteDataSource: PaymentRemoteDataSource
) : UserRepository {

    override fun isUserLogged() =
        localDataSource.isUserLogged()

    override fun isSalesforceCustomerRegistered() =
        localDataSource.isSalesforceCustomerRegistered

    override fun setSalesforceCustomerRegistered(value: Boolean) {
        localDataSource.isSalesforceCustomerRegistered = value
    }

    @Suppress("DEPRECATION")
    @Deprecated("Es necesario eliminar cuando ya se oblige a los usuarios a actualizar - Agosto 2025")
    override suspend fun getFilledUserInfo() = asResult {
        // The key is read with localized set to false, and the !! turns an absent entry into a
        // NullPointerException raised inside asResult.
        cacheDataSource.get<CachedFilledUserInfo>("filledUsersInfo", false)!!
    }

    @Suppress("DEPRECATION")
    @Deprecated("Es necesario eliminar cuando ya se oblige a los usuarios a actualizar - Agosto 2025")
    override suspend fun saveFilledUserInfo(info: CachedFilledUserInfo) = asResult {
        // The entry is written with a null expiration, whereas recommended destinations pass a
        // Duration in the same position.
        cacheDataSource.put("filledUsersInfo", info, null)
    }

    override suspend fun getFilledUserData() = asResult {
        cacheDataSource.get<CachedFilledUserData>("filledUsersData", false)!!
    }

    override suspend fun saveFilledUserData(info: CachedFilledUserData) = asResult {
        // Removing the legacy "filledUsersInfo" entry before writing means the old and new forms
        // are never both stored after this call.
        if (cacheDataSource.contains("filledUsersInfo")) {
            cacheDataSource.remove("filledUsersInfo")
        }
        cacheDataSource.put("filledUsersData", info, null)
    }

    override suspend fun getUserInfo(): Result<User> {
        val userInfo = localDataSource.userInfo
            ?: return Result.failure(Throwable("Not info available"))
        return asResult { userInfo.toDomain() }
    }

    override suspend fun getUserRole(): Result<UserRole> {
        val roleIberia = localDataSource.roleIberia
        // An empty role string counts as no role rather than as a role with both flags false.
        if (roleIberia.isEmpty()) {
            return Result.failure(Throwable("Not role available"))
        }
        // Both flags are exact string matches: "ROLE_IBERIA_PLUS" gives true, false;
        // "ROLE_IBERIA_ZERO" gives false, true; any other non-empty role gives false, false.
        return asResult { UserRole(roleIberia, roleIberia == "ROLE_IBERIA_PLUS", roleIberia == "ROLE_IBERIA_ZERO") }
    }

    override suspend fun getUserCredential() = asResult {
        localDataSource.userCredentials
    }

    override suspend fun saveUserInfo(userInfo: GetCompleteUserResponse) = asResult {
        localDataSource.saveUserInfo(userInfo)
    }

    override suspend fun saveUserInfoForWidget(userInfo: GetCompleteUserResponse) = asResult {
        localDataSource.saveUserInfoForWidget(userInfo)
    }

    override suspend fun getMemberId(): Result<String> {
        val memberId = localDataSource.memberId
        // An empty member id is reported as a failure instead of being returned as an empty
        // string.
        if (memberId.isEmpty()) {
            return Result.failure(Throwable("Not info available"))
        }
        return asResult { memberId }
    }

    override suspend fun putNewsletter(
        email: String,
        name: String?,
        firstSurname: String?,
        secondSurname: String?
    ) = asResult {
        // Null name and first surname are sent as empty strings, while secondSurname is passed
        // through and may stay null.
        remoteDataSource.putNewsletter(
            PutNewsletterRequestDTO(
                email = email,
                name = name.orEmpty(),
                firstSurname = firstSurname.orEmpty(),
                secondSurname = secondSurname
            )
        )
    }

    // Cards whose tokenized info can't be retrieved are left out of the result.
    override suspend fun getProfileCards(): Result<List<ProfileCreditCard>> = asResult {
        // Only the token of the first creditCardInfo entry is checked; if that list is empty,
        // first() throws and the whole call fails rather than skipping the card.
        remoteDataSource.getProfileCards().mapNotNull { creditCard ->
            var tokenizedCard: IberiaPayDTO.TokenizedCardCheck? = null
            creditCard.creditCardInfo.first().token?.let { token ->
                tokenizedCard = try {
                    paymentRemoteDataSource.getTokenizedCardInfo(token)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
            }
            // A card with no token or a failed lookup yields null here, and mapNotNull leaves it
            // out; a missing bin or card type becomes "".
            tokenizedCard?.let { iberiaPayDTO ->
                creditCard.toDomain(
                    bin = iberiaPayDTO.bin ?: "",
                    cardTypeCode = iberiaPayDTO.creditCardType ?: "",
                )
            }
        }
    }

    override suspend fun saveCreditCard(creditCardInfo: CreditCardInfo) = asResult {
        // The domain card is converted with CreditCardToDtoMapper before sending; updateCreditCard
        // uses the same mapping with the card id.
        remoteDataSource.saveCreditCard(CreditCardToDtoMapper.toDto(creditCardInfo))
    }

    override suspend fun updateCreditCard(cardId: String, creditCardInfo: CreditCardInfo) =
        asResult {
            remoteDataSource.updateCreditCard(
                cardId,
                CreditCardToDtoMapper.toDto(creditCardInfo),
            )
        }

    override suspend fun deleteCreditCard(cardId: String) = asResult {
        remoteDataSource.deleteCard(cardId = cardId)
    }

    override suspend fun getRecommendedDestinations(
        market: BookingMarket,
        originCities: List<City>,
        destinationCities: List<City>,
        markets: List<BookingMarket>,
        geoLocation: Geolocation?
    ) = asResult {
        // The one-day Duration is used only when a freshly fetched list is stored below.
        val expiration = Duration.ofDays(1)
        // A cached localized list is returned as is, without any network call and without
        // reapplying the given city and market lists.
        cacheDataSource.get<List<RecommendedDestination>>(
            key = "recommendedDestination",
            localized = true
        ) ?: run {
            val marketCode = market.marketCode
            // A market without a currency throws IllegalStateException inside asResult, before any
            // request is made.
            val currencyCode = market.currency?.code ?: throw IllegalStateException()
            remoteDataSource.getRecommendedDestinations(
                request = RecommendedDestinationsRequestDTO(
                    market = marketCode,
                    currency = currencyCode,
                    geoposition = geoLocation?.let {
                        // The geoposition is sent only when a location is given; otherwise the
                        // request carries null.
                        GeolocationDTO(geoLocation.latitude, geoLocation.longitude)
                    }
                )
            ).toDomain(
                originCities = originCities,
                destinationCities = destinationCities,
                markets = markets
            ).also {
                // Storing under the same localized key makes a repeat call within one day take the
                // cache branch above.
                cacheDataSource.put("recommendedDestination", it, expiration, true)
            }
        }
    }

    /**
     * The credential is encoded before it is stored; a null result from the encoder throws here,
     * outside any Result wrapper.
     */
    override fun setUserCredentials(user: String, credential: String) =
        localDataSource.setUserCredentials(user, CredentialEncoder.encode(credential)!!)

    override suspend fun retrieveDiscounts(): Result<DiscountsDataModel> = asResult {
        remoteDataSource.retrieveDiscounts().toDomain()
    }

    /**
     * Not wrapped in asResult, so any error from the blacklist store reaches the caller directly.
     */
    override suspend fun addLocatorToBlackList(locator: String) {
        localDataSource.addToBlacklist(locator)
    }

    override suspend fun requestResetExpiredPassword(email: String): Result<Unit> = asResult {
        remoteDataSource.requestResetExpiredPassword(PasswordChangeRequestDTO(email = email))
    }

    override suspend fun getZeroUserContactData(): Result<ZeroContactData> = asResult {
        remoteDataSource.retrieveZeroContactData().toDomain()
    }

    override fun getIberiaPassInfo(): Result<IberiaPassUrlInfo> {
        // Only the stored OAuth access token is needed; the IberiaPass URL itself comes from
        // Environment.
        val token = localDataSource.oauthTokenSF?.accessToken
        return if (token != null) {
            Result.success(
                IberiaPassUrlInfo(
                    token = "$SALES_FORCE_COOKIE_NAME=$token",
                    url = Environment.iberiaPassUrl
                )
            )
        } else {
            // Without a stored token the caller gets the Unauthorized auth error instead of a URL.
            Result.failure<Nothing>(IberiaCommonError.AuthError.Unauthorized)
        }
    }

    override suspend fun updateLocalUserHasInvitationFamilyAccount(value: Boolean) {
        // With no stored raw user nothing is written; otherwise only this flag changes and the
        // copy keeps every other field.
        localDataSource.rawUser?.let {
            localDataSource.saveUserInfo(it.copy(hasInvitationsToFamilyAccount = value))
        }
    }

    override suspend fun updateLocalUserBelongsFamilyAccountAfterAccepting() {
        // Accepting an invitation marks the user as a family account member and clears the
        // pending-invitation flag in a single save.
        localDataSource.rawUser?.let {
            localDataSource.saveUserInfo(
                it.copy(
                    belongsToFamilyAccount = true,
                    hasInvitationsToFamilyAccount = false
                )
            )
        }
    }

    override suspend fun getZeroUserPersonalData(): Result<ZeroPersonalData> = asResult {
        remoteDataSource.retrieveZeroUserData().toDomain()
    }

    override suspend fun deleteUser(reason: String) = asResult {
        // The Zero flag is read from the same stored role string that getUserRole compares
        // against.
        remoteDataSource.deleteUser(
            reason = reason,
            isZero = localDataSource.roleIberia == "ROLE_IBERIA_ZERO"
        )
        // Local logout runs only after the remote deletion returns without throwing, so a failed
        // delete leaves the session in place.
        localDataSource.logout()
    }

    companion object {
        /**
         * Cookie name placed before the access token in getIberiaPassInfo.
         */
        private const val SALES_FORCE_COOKIE_NAME = "IBERIACOM_SSO_ACCESS_SALESFORCE"
    }
}
