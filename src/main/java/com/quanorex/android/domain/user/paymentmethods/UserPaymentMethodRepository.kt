/*
 * Declares suspend operations to list, update, create and delete a user's saved payment methods.
 * Each one reports failure through Kotlin Result, and every call except the list call yields Unit
 * on success.
 */
package com.quanorex.android.domain.user.paymentmethods

import com.quanorex.android.domain.user.paymentmethods.entities.CreateCardRequest
import com.quanorex.android.domain.user.paymentmethods.entities.DeleteUserPaymentMethodRequest
import com.quanorex.android.domain.user.paymentmethods.entities.UpdateCardRequest
import com.quanorex.android.domain.user.paymentmethods.entities.UserPaymentMethodData

interface UserPaymentMethodRepository {

    /**
     * The result bundles the cards with the vault and card types for the given country.
     */
    suspend fun getUserPaymentMethodList(
        country: String
    ): Result<UserPaymentMethodData>

    suspend fun updatePaymentMethod(
        paymentMethodId: String,
        request: UpdateCardRequest
    ): Result<Unit>

    suspend fun createPaymentMethod(
        request: CreateCardRequest
    ): Result<Unit>

    suspend fun deletePaymentMethod(
        request: DeleteUserPaymentMethodRequest
    ): Result<Unit>
}
