/*
 * Implements the user repository by sending each call to one of three sources: on-device storage
 * for login state, profile data, role, member id, credentials and blacklisted locators; a
 * key-value cache for filled-in user details and recommended destinations; and remote services for
 * the newsletter, saved cards, discounts and recommendations. Language and country codes come from
 * the locale of the application context. Most suspend methods wrap their work in asResult, but
 * user info, role and member id return a failure directly when the local value is missing or
 * empty. Each saved profile card needs one more remote call, to the payment source, to fill in its
 * bin and card type.
 */
package com.quanorex.android.data.repository.user

import app.security.credentials.CredentialDecryptor
import android.content.Context
import android.os.Build
import com.quanorex.android.data.datasource.cache.CacheDataSource
import com.quanorex.android.data.datasource.cache.tryGetListElseProvide
import com.quanorex.android.data.datasource.payment.PaymentRemoteDataSource
import com.quanorex.android.data.datasource.user.UserLocalDataSource
import com.quanorex.android.data.datasource.user.UserRemoteDataSource
import com.quanorex.android.data.dto.payment.CreditCardMapper
import com.quanorex.android.data.core.dto.shared.common.GeolocationDTO
import com.quanorex.android.data.dto.user.PutNewsletterRequestDTO
import com.quanorex.android.user_data.dto.RecommendedDestinationsRequestDTO
import com.quanorex.android.data.dto.user.toDomain
import com.quanorex.android.data.repository.utils.asResult
import com.quanorex.android.domain.common.entities.common.Geolocation
import com.quanorex.android.domain.entities.location.City
import com.quanorex.android.domain.entities.market.BookingMarket
import com.quanorex.android.domain.entities.payment.CreditCardInfo
import com.quanorex.android.domain.common.entities.user.CachedFilledUserInfo
import com.quanorex.android.domain.entities.user.DiscountsDataModel
import com.quanorex.android.domain.entities.user.GetCompleteUserResponse
import com.quanorex.android.domain.common.entities.user.ProfileCreditCard
import com.quanorex.android.domain.common.entities.user.RecommendedDestination
import com.quanorex.android.domain.entities.user.User
import com.quanorex.android.domain.entities.user.UserRole
import com.quanorex.android.domain.repository.user.UserRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Duration
import java.util.Locale
import javax.inject.Inject

class UserRepositoryImpl @Inject constructor(
    private val localDataSource: UserLocalDataSource,
    val remoteDataSource: UserRemoteDataSource,
    private val cacheDataSource: CacheDataSource,
    private val paymentRemoteDataSource: PaymentRemoteDataSource,
    @ApplicationContext private val context: Context
) : UserRepository {

    override fun isUserLogged(): Boolean =
        localDataSource.isUserLogged()

    override fun isSalesforceCustomerRegistered(): Boolean =
        localDataSource.isSalesforceCustomerRegistered()
    override fun setSalesforceCustomerRegistered(registered: Boolean) {
            localDataSource.setSalesforceCustomerRegistered(registered)
        }

    /**
     * On API 24 and up the first configured locale is used, falling back to Locale.getDefault() if
     * it is null; older versions read the single deprecated locale field.
     */
    private fun getCurrentLocale(): Locale {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0] ?: Locale.getDefault()
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale
        }
    }
    /**
     * For a locale of es_ES, getLanguage gives "es" and getCountry gives "ES".
     */
    override fun getLanguage(): String {
            return getCurrentLocale().language.lowercase()
        }
    override fun getCountry(): String {
            return getCurrentLocale().country.uppercase()
        }

    /**
     * The !! throws when nothing is stored under the key, so a missing entry ends inside asResult
     * and never returns null.
     */
    override suspend fun getFilledUserInfo(): Result<CachedFilledUserInfo> =
        asResult {
            cacheDataSource.get("filledUsersInfo", CachedFilledUserInfo::class)!!
        }

    /**
     * The key must match the one read in getFilledUserInfo, or saved info is never found.
     */
    override suspend fun saveFilledUserInfo(info: CachedFilledUserInfo): Result<Unit> = asResult {
        cacheDataSource.put("filledUsersInfo", info, null)
    }

    override suspend fun getUserInfo(): Result<User> {
        val userInfo = localDataSource.getUserInfo()
            ?: return Result.failure(Throwable("Not info available"))
        return asResult {
            userInfo.toDomain()
        }
    }

    /**
     * An empty role string gives a failure, and no UserRole is built.
     */
    override suspend fun getUserRole(): Result<UserRole> {
        val role = localDataSource.getRoleIberia()
        if (role.isEmpty()) return Result.failure(Throwable("Not role available"))
        return asResult {
            // The second flag is true only when the role equals the first literal, and the third
            // flag only when it equals the second literal, so at most one is true.
            UserRole(
                role,
                role == "ROLE_IBERIA_PLUS",
                role == "ROLE_IBERIA_ZERO"
            )
        }
    }

    override suspend fun saveUserInfo(userInfo: GetCompleteUserResponse): Result<Unit> =
        asResult {
            localDataSource.saveUserInfo(userInfo)
        }

    override suspend fun saveUserInfoForWidget(userInfo: GetCompleteUserResponse): Result<Unit> =
        asResult {
            localDataSource.saveUserInfoForWidget(userInfo)
        }

    /**
     * An empty member id counts as missing and gives a failure rather than a success with an empty
     * string.
     */
    override suspend fun getMemberId(): Result<String> {
        val memberId = localDataSource.getMemberId()
        if (memberId.isEmpty()) return Result.failure(Throwable("Not info available"))
        return asResult { memberId }
    }

    override suspend fun putNewsletter(
        email: String,
        name: String,
        firstSurname: String,
        secondSurname: String
    ): Result<Void> =
        asResult {
            remoteDataSource.putNewsletter(
                PutNewsletterRequestDTO(
                    email,
                    name,
                    firstSurname,
                    secondSurname
                )
            )
        }

    override suspend fun getProfileCards(): Result<List<ProfileCreditCard>> = asResult {
        val cards = remoteDataSource.getProfileCards()
        // Cards are collected one by one so that a failure on one card only drops that card.
        val domainCards = mutableListOf<ProfileCreditCard>()
        // Cards without a token or whose tokenized info cannot be fetched are skipped
        cards.forEach { card ->
            card.creditCardInfo.first().token?.let { token ->
                val cardInfo = try {
                    // The token comes from the first entry of creditCardInfo, so a card with an
                    // empty list makes first() throw outside this try and ends the whole block.
                    paymentRemoteDataSource.getTokenizedCardInfo(token)
                } catch (e: Exception) {
                    // Any exception from the lookup is swallowed, and the card is dropped.
                    null
                }
                if (cardInfo != null) {
                    card.toDomain(
                        cardInfo.bin ?: "",
                        cardInfo.creditCardType ?: ""
                    )?.let {
                        domainCards.add(it)
                    }
                }
            }
        }
        domainCards
    }

    override suspend fun saveCreditCard(creditCardInfo: CreditCardInfo): Result<Unit> =
        asResult {
            remoteDataSource.saveCreditCard(CreditCardMapper.toDto(creditCardInfo))
        }

    override suspend fun updateCreditCard(
        cardId: String,
        creditCardInfo: CreditCardInfo
    ): Result<Unit> = asResult {
        remoteDataSource.updateCreditCard(
            cardId,
            CreditCardMapper.toDto(creditCardInfo)
        )
    }

    override suspend fun deleteCreditCard(cardId: String): Result<Unit> = asResult {
        remoteDataSource.deleteCard(cardId)
    }

    override suspend fun getRecommendedDestinations(
        market: BookingMarket,
        originCities: List<City>,
        destinationCities: List<City>,
        markets: List<BookingMarket>,
        geoLocation: Geolocation?
    ): Result<List<RecommendedDestination>> = asResult {
        // The cache key is a fixed string that does not change with market, cities or location,
        // and the entry is given a duration of one day.
        cacheDataSource.tryGetListElseProvide<List<RecommendedDestination>, RecommendedDestination>(
            "recommendedDestination",
            duration = Duration.ofDays(1)
        ) {
            // A market without a currency throws IllegalStateException before any remote call is
            // made.
            val recommendationRequest = RecommendedDestinationsRequestDTO(
                market = market.marketCode,
                currency = market.currency?.code ?: throw IllegalStateException(),
                geoposition = geoLocation?.let {
                    // When no location is given, geoposition is sent as null.
                    GeolocationDTO(it.latitude, it.longitude)
                }
            )
            remoteDataSource
                .getRecommendedDestinations(recommendationRequest)
                .toDomain(originCities, destinationCities, markets)
        }
    }

    /**
     * The user value is stored as given, while the credential is first passed through
     * CredentialDecryptor.decrypt, so callers pass the encrypted form.
     */
    override fun setUserCredentials(user: String, credential: String) {
        localDataSource.setUserCredentials(
            user,
            CredentialDecryptor.decrypt(credential)
        )
    }

    override suspend fun retrieveDiscounts(): Result<DiscountsDataModel> = asResult {
        remoteDataSource.retrieveDiscounts().toDomain()
    }

    /**
     * Not wrapped in asResult, so any exception from local storage reaches the caller.
     */
    override suspend fun addLocatorToBlackList(locator: String) {
        localDataSource.addToBlacklist(locator)
    }

    companion object {
        private const val KEY_CREDENTIALS = "crd_preference"
        private const val KEY_USER = "urs_preference"
    }
}
