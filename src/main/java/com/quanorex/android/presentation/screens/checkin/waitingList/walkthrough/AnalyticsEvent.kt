/*
 * Closed set of walkthrough actions to be reported; the page actions carry the page number that
 * WaitingListWalkThroughAnalytics uses to pick the screen name.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList.walkthrough

sealed interface AnalyticsEvent {
    data class Exit(val pageNumber: Int) : AnalyticsEvent

    data class Next(val pageNumber: Int) : AnalyticsEvent

    data class Back(val pageNumber: Int) : AnalyticsEvent

    data object ShowModal : AnalyticsEvent

    data object OnContinueModal : AnalyticsEvent

    data object OnExplanation : AnalyticsEvent

}
