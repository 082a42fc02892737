/*
 * Declares the suspending remote calls for a user's account data: profile, saved cards, travel
 * documents and preferences, newsletter and marketing settings, account deletion, discounts and
 * recommended destinations. Every method exchanges DTOs, and the interface sets no call order or
 * shared state.
 */
package com.quanorex.android.user_data.datasource.user

import com.quanorex.android.data.core.datasource.RemoteDataSource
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
import com.quanorex.android.user_data.dto.traveldocuments.TravelDocumentDTO
import com.quanorex.android.user_data.dto.travelpreferences.TravelPreferencesDTO
import com.quanorex.android.user_data.dto.zero.IbZeroContactDataDTO
import com.quanorex.android.user_data.dto.zero.PersonalZeroDataDTO

import java.io.IOException

interface UserRemoteDataSource : RemoteDataSource {

    /**
     * The Throws annotation only matters to Java callers, who see IOException as checked; no other
     * method here declares one.
     */
    @Throws(IOException::class)
    suspend fun getUserInfo(): UserDTO

    suspend fun saveCreditCard(request: SaveCreditCardRequestDTO)

    suspend fun getTravelDocuments(): List<TravelDocumentDTO>

    /**
     * Returns the stored document, whereas updateTravelDocument, keyed by id, returns nothing.
     */
    suspend fun saveTravelDocument(request: SaveTravelDocumentRequest): TravelDocumentDTO

    suspend fun updateTravelDocument(id: String, request: SaveTravelDocumentRequest)

    suspend fun getTravelPreferences(): TravelPreferencesDTO

    suspend fun saveTravelPreferences(request: TravelPreferencesDTO)

    suspend fun updateCreditCard(cardId: String, request: SaveCreditCardRequestDTO)

    suspend fun deleteCard(cardId: String)

    /**
     * A Void? can only hold null, so success shows only as the call finishing without throwing.
     */
    suspend fun putNewsletter(request: PutNewsletterRequestDTO): Void?

    suspend fun requestResetExpiredPassword(
        request: PasswordChangeRequestDTO,
    )

    suspend fun deleteUser(
        reason: String,
        isZero: Boolean,
    )

    suspend fun getProfileCards(): List<ProfileCardDTO>

    suspend fun getMarketingPermissions(): List<MarketingPermissionsDto>

    suspend fun getMarketingCommunicationPreferredLanguage(): MarketingCommunicationPreferredLanguageDTO

    suspend fun updateMarketingCommunicationPreferredLanguage(
        request: MarketingCommunicationPreferredLanguageRequest,
    )

    /**
     * Takes the same DTO list type that getMarketingPermissions returns, so a caller can read,
     * change and send back the whole list.
     */
    suspend fun updateMarketingPermissions(request: List<MarketingPermissionsDto>)

    suspend fun retrieveZeroUserData(): PersonalZeroDataDTO

    suspend fun retrieveZeroContactData(): IbZeroContactDataDTO

    suspend fun retrieveDiscounts(): DiscountDTO

    /**
     * Overrides inherit this default, so a call that omits timeOutMillis passes 5000 ms whichever
     * implementation runs.
     */
    suspend fun getRecommendedDestinations(request: RecommendedDestinationsRequestDTO, timeOutMillis: Long = 5000L): RecommendedDestinationsDTO
}
