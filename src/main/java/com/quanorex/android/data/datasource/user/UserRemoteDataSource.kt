/*
 * Declares the suspend network calls for the user's profile, newsletter setting, saved cards,
 * recommended destinations and discounts. It extends RemoteDataSource, and implementations run
 * each call from a coroutine.
 */
package com.quanorex.android.data.datasource.user

import com.quanorex.android.data.datasource.RemoteDataSource
import com.quanorex.android.user_data.dto.DiscountDTO
import com.quanorex.android.data.dto.user.ProfileCardDTO
import com.quanorex.android.data.dto.user.PutNewsletterRequestDTO
import com.quanorex.android.user_data.dto.RecommendedDestinationsDTO
import com.quanorex.android.user_data.dto.RecommendedDestinationsRequestDTO
import com.quanorex.android.user_data.dto.SaveCreditCardRequestDTO
import com.quanorex.android.data.dto.user.UserDTO
import java.io.IOException

interface UserRemoteDataSource : RemoteDataSource {

    /**
     * The annotation declares IOException in the generated method signature, so Java callers must
     * handle it.
     */
    @Throws(IOException::class)
    suspend fun getUserInfo(): UserDTO

    /**
     * The nullable Void result carries no data. Only completion or a thrown error matters.
     */
    suspend fun putNewsletter(request: PutNewsletterRequestDTO): Void?

    suspend fun getProfileCards(): List<ProfileCardDTO>

    suspend fun saveCreditCard(request: SaveCreditCardRequestDTO)

    suspend fun updateCreditCard(cardId: String, request: SaveCreditCardRequestDTO)

    suspend fun getRecommendedDestinations(request: RecommendedDestinationsRequestDTO): RecommendedDestinationsDTO

    suspend fun deleteCard(cardId: String)

    suspend fun retrieveDiscounts(): DiscountDTO
}
