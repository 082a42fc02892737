/*
 * Defines the user-side data contract for the domain layer: session and locale state, stored
 * profile data, saved payment cards, destination recommendations, discounts, newsletter sign-up
 * and a customer-registration flag. Plain functions return their values directly, while suspending
 * ones wrap their outcome in Result, so callers check for success or failure instead of catching
 * exceptions.
 */
package com.quanorex.android.domain.repository.user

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

interface UserRepository {

    fun isUserLogged(): Boolean

    fun setUserCredentials(user: String, credential: String)

    fun getLanguage(): String

    fun getCountry(): String

    suspend fun saveUserInfo(userInfo: GetCompleteUserResponse): Result<Unit>

    suspend fun saveUserInfoForWidget(userInfo: GetCompleteUserResponse): Result<Unit>

    suspend fun getUserInfo(): Result<User>

    /**
     * Reads back the same CachedFilledUserInfo type that saveFilledUserInfo accepts, so the two
     * calls form a read/write pair.
     */
    suspend fun getFilledUserInfo(): Result<CachedFilledUserInfo>

    suspend fun saveFilledUserInfo(info: CachedFilledUserInfo): Result<Unit>

    suspend fun getUserRole(): Result<UserRole>

    suspend fun getProfileCards(): Result<List<ProfileCreditCard>>

    suspend fun saveCreditCard(creditCardInfo: CreditCardInfo): Result<Unit>

    suspend fun updateCreditCard(cardId: String, creditCardInfo: CreditCardInfo): Result<Unit>

    suspend fun deleteCreditCard(cardId: String): Result<Unit>

    suspend fun getMemberId(): Result<String>

    /**
     * geoLocation defaults to null, so callers without a position can leave it out.
     */
    suspend fun getRecommendedDestinations(
        market: BookingMarket,
        originCities: List<City>,
        destinationCities: List<City>,
        markets: List<BookingMarket>,
        geoLocation: Geolocation? = null
    ): Result<List<RecommendedDestination>>

    suspend fun retrieveDiscounts(): Result<DiscountsDataModel>

    /**
     * Success is typed as Result<Void>, so it carries no usable payload and only success or
     * failure matters.
     */
    suspend fun putNewsletter(
        email: String,
        name: String,
        firstSurname: String,
        secondSurname: String
    ): Result<Void>

    /**
     * Unlike the other suspending calls, this returns no Result, so the caller gets no outcome to
     * inspect.
     */
    suspend fun addLocatorToBlackList(locator: String)

    fun isSalesforceCustomerRegistered(): Boolean

    fun setSalesforceCustomerRegistered(registered: Boolean)

}
