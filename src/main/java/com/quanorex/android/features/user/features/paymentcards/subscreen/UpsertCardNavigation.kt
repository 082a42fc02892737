/*
 * Navigation events from the card upsert screen; NavigateBack can carry a UserCardCrudResult, null
 * by default.
 */
package com.quanorex.android.features.user.features.paymentcards.subscreen

import com.quanorex.android.features.user.features.paymentcards.UserCardCrudResult

sealed interface UpsertCardNavigation {
    data class NavigateBack(
        val result: UserCardCrudResult? = null
    ) : UpsertCardNavigation
}
