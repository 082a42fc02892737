/*
 * Lists the sealed set of search actions: the objects are triggers with no payload, while the data
 * classes carry the booking, analytics event, locator or notification that each action works on.
 */
package com.quanorex.android.presentation.screens.mytrips.interactions

import com.quanorex.android.domain.common.entities.checkin.UserBookingModel
import com.quanorex.android.domain.common.entities.notification.LocalNotificationModel
import com.quanorex.android.presentation.screens.mytrips.SearchAnalytics

sealed interface SearchAction {
    data object OnInitAnalytics : SearchAction

    data object OnLoad : SearchAction

    data class OnSearchForBookedFlight(
        val userBookingModel: UserBookingModel
    ) : SearchAction

    data object OnFetchUserData : SearchAction

    data object OnResumeSecurityOtp : SearchAction

    data class OnEmitAnalyticsEvent(val event: SearchAnalytics.AnalyticsEvent) : SearchAction

    /**
     * Identifies the saved trip to remove only by its locator string.
     */
    data class OnRemovedSavedTrip(val locator: String) : SearchAction

    data class OnSendNotification(val model: LocalNotificationModel): SearchAction
}
