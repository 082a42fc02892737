/*
 * Fetches and updates user data over the network by handing each call to one of four injected
 * service clients, picked per operation. Every method wraps its single service call in the same
 * try/catch, so any Exception is passed to the error handler and the exception it returns is
 * thrown instead. The V3 client is the only one whose data is converted, through toRequestV3 and
 * toPreviousModel, so callers keep the same DTO types.
 */
package com.quanorex.android.data.datasource.user

import com.quanorex.android.data.datasource.error.RemoteDataSourceErrorHandler
import com.quanorex.android.user_data.dto.DiscountDTO
import com.quanorex.android.data.dto.user.ProfileCardDTO
import com.quanorex.android.data.dto.user.PutNewsletterRequestDTO
import com.quanorex.android.user_data.dto.RecommendedDestinationsDTO
import com.quanorex.android.user_data.dto.RecommendedDestinationsRequestDTO
import com.quanorex.android.user_data.dto.SaveCreditCardRequestDTO
import com.quanorex.android.data.dto.user.UserDTO
import com.quanorex.android.data.services.UserService
import com.quanorex.android.data.services.UserServiceV3
import java.io.IOException
import javax.inject.Inject
import javax.inject.Named

/**
 * The three UserService parameters differ only by qualifier; userServiceV2 has none, so the
 * injector must provide an unqualified UserService binding for it.
 */
class UserRemoteDataSourceImpl @Inject constructor(
    @Named("userServiceV1") private val userService: UserService,
    private val userServiceV2: UserService,
    private val userServiceV3: UserServiceV3,
    @Named("userServiceV4") private val userServiceV4: UserService,
    private val remoteDataSourceErrorHandler: RemoteDataSourceErrorHandler
) : UserRemoteDataSource {
    @Throws(IOException::class)
    override suspend fun getUserInfo(): UserDTO {
        try {
            return userServiceV2.getUserInfo()
        } catch (ex: Exception) {
            // handle returns an exception rather than throwing it, so this throw is what ends the
            // call.
            throw remoteDataSourceErrorHandler.handle(ex)
        }
    }

    override suspend fun putNewsletter(request: PutNewsletterRequestDTO): Void? {
        try {
            return userServiceV2.putNewsletter(request)
        } catch (ex: Exception) {
            throw remoteDataSourceErrorHandler.handle(ex)
        }
    }

    override suspend fun getProfileCards(): List<ProfileCardDTO> {
        return try {
            // Each V3 card is mapped back with toPreviousModel; an empty response gives an empty
            // list, and a mapping failure also reaches the error handler because it sits inside
            // the try.
            userServiceV3.getProfileCards().map { it.toPreviousModel() }
        } catch (ex: Exception) {
            throw remoteDataSourceErrorHandler.handle(ex)
        }
    }

    override suspend fun saveCreditCard(request: SaveCreditCardRequestDTO) {
        try {
            // updateCreditCard below converts its request the same way.
            userServiceV3.saveCreditCard(request.toRequestV3())
        } catch (ex: Exception) {
            throw remoteDataSourceErrorHandler.handle(ex)
        }
    }

    override suspend fun updateCreditCard(cardId: String, request: SaveCreditCardRequestDTO) {
        try {
            userServiceV3.updateCreditCard(cardId, request.toRequestV3())
        } catch (ex: Exception) {
            throw remoteDataSourceErrorHandler.handle(ex)
        }
    }

    override suspend fun deleteCard(cardId: String) {
        try {
            userServiceV3.deleteCard(cardId)
        } catch (ex: Exception) {
            throw remoteDataSourceErrorHandler.handle(ex)
        }
    }

    override suspend fun getRecommendedDestinations(request: RecommendedDestinationsRequestDTO): RecommendedDestinationsDTO {
        try {
            // Goes through the V1 client, unlike the other calls.
            return userService.getRecommendedDestinations(request)
        } catch (ex: Exception) {
            throw remoteDataSourceErrorHandler.handle(ex)
        }
    }

    override suspend fun retrieveDiscounts(): DiscountDTO {
        try {
            // The only call through the V4 client.
            return userServiceV4.retrieveDiscounts()
        } catch (ex: Exception) {
            throw remoteDataSourceErrorHandler.handle(ex)
        }
    }
}
