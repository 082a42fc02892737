/*
 * Events the card list screen passes to its onAction handler, including analytics requests wrapped
 * as actions.
 */
package com.quanorex.android.features.user.features.paymentcards

sealed interface UserCardListAction {

    data object OnAddCardClicked: UserCardListAction
    data class OnCardClicked(val cardId: String): UserCardListAction
    data object OnBackFromCardInfo: UserCardListAction
    data class SendAnalytics(val analyticsEvent: UserCardListAnalytics.AnalyticsEvent): UserCardListAction
}
