/*
 * Declares the user account contract: profile reads and caching, role and member id, discounts,
 * saved payment cards, newsletter sign-up, account deletion, password reset, recommended
 * destinations and family account flags. Most calls are suspend functions returning Result, so
 * failures come back as values. A few plain functions, such as isUserLogged and
 * setUserCredentials, are synchronous.
 */
package com.quanorex.android.domain.common.repository.user

import com.quanorex.android.domain.common.entities.common.Geolocation
import com.quanorex.android.domain.common.entities.location.City
import com.quanorex.android.domain.common.entities.home.iberiapass.IberiaPassUrlInfo
import com.quanorex.android.domain.common.entities.market.BookingMarket
import com.quanorex.android.domain.common.entities.payment.CreditCardInfo
import com.quanorex.android.domain.common.entities.user.CachedFilledUserData
import com.quanorex.android.domain.common.entities.user.CachedFilledUserInfo
import com.quanorex.android.domain.common.entities.user.DiscountsDataModel
import com.quanorex.android.domain.common.entities.user.GetCompleteUserResponse
import com.quanorex.android.domain.common.entities.user.ProfileCreditCard
import com.quanorex.android.domain.common.entities.user.RecommendedDestination
import com.quanorex.android.domain.common.entities.user.User
import com.quanorex.android.domain.common.entities.user.UserCredentials
import com.quanorex.android.domain.common.entities.user.UserRole
import com.quanorex.android.domain.common.entities.user.zero.ZeroContactData
import com.quanorex.android.domain.common.entities.user.zero.ZeroPersonalData

interface UserRepository {
    suspend fun getUserInfo(): Result<User>
    suspend fun saveUserInfo(userInfo: GetCompleteUserResponse): Result<Unit>
    suspend fun saveUserInfoForWidget(userInfo: GetCompleteUserResponse): Result<Unit>
    suspend fun getUserRole(): Result<UserRole>
    suspend fun getFilledUserData(): Result<CachedFilledUserData>
    suspend fun saveFilledUserData(info: CachedFilledUserData): Result<Unit>
    suspend fun getFilledUserInfo(): Result<CachedFilledUserInfo>

    @Deprecated("Es necesario eliminar cuando ya se oblige a los usuarios a actualizar - Agosto 2025")
    suspend fun saveFilledUserInfo(info: CachedFilledUserInfo) : Result<Unit>
    /**
     * The Result can hold null, so a success does not guarantee that credentials exist;
     * getMemberId below behaves the same way.
     */
    suspend fun getUserCredential(): Result<UserCredentials?>
    suspend fun getMemberId() : Result<String?>
    suspend fun retrieveDiscounts(): Result<DiscountsDataModel>
    /**
     * Returns Unit rather than Result, so callers get no failure value back.
     */
    suspend fun addLocatorToBlackList(locator:String)
    fun setUserCredentials(user: String, credential: String)
    fun isUserLogged(): Boolean
    suspend fun getProfileCards(): Result<List<ProfileCreditCard>>
    suspend fun deleteCreditCard(cardId: String): Result<Unit>
    suspend fun saveCreditCard(creditCardInfo: CreditCardInfo): Result<Unit>
    /**
     * Takes the existing card id together with the full new card data, whereas saveCreditCard
     * takes only the data.
     */
    suspend fun updateCreditCard(
        cardId: String,
        creditCardInfo: CreditCardInfo
    ): Result<Unit>

    suspend fun deleteUser(reason: String): Result<Unit>
    /**
     * Only email is required and the name parts may be null; the Void? success carries nothing
     * beyond completion.
     */
    suspend fun putNewsletter(
        email: String,
        name: String?,
        firstSurname: String?,
        secondSurname: String?
    ): Result<Void?>
    suspend fun getZeroUserPersonalData(): Result<ZeroPersonalData>
    suspend fun getZeroUserContactData(): Result<ZeroContactData>
    suspend fun requestResetExpiredPassword(email: String): Result<Unit>
    fun setSalesforceCustomerRegistered(wasSent: Boolean)
    fun isSalesforceCustomerRegistered() : Boolean
    /**
     * Not a suspend function, unlike the other Result-returning calls here, so it runs on the
     * caller's thread.
     */
    fun getIberiaPassInfo(): Result<IberiaPassUrlInfo>
    /**
     * geoLocation defaults to null and may be omitted, while the market and the three lists are
     * required.
     */
    suspend fun getRecommendedDestinations(
        market: BookingMarket,
        originCities: List<City>,
        destinationCities: List<City>,
        markets: List<BookingMarket>,
        geoLocation: Geolocation? = null
    ): Result<List<RecommendedDestination>>

    /**
     * Neither update returns a Result, so callers get no success signal.
     */
    suspend fun updateLocalUserBelongsFamilyAccountAfterAccepting()
    suspend fun updateLocalUserHasInvitationFamilyAccount(value: Boolean)
}
