/*
 * Contract between the subscriptions presenter and its screen: preference keys plus one update
 * entry point.
 */
package com.quanorex.user.subscriptions.ui

import com.quanorex.user.common.ui.UserBaseViewController
import com.quanorex.user.subscriptions.logic.viewmodel.SubscriptionsViewModel

interface SubscriptionsViewController : UserBaseViewController {

    /**
     * Keys sent with onFieldUpdated, one per picker or switch.
     */
    enum class Id {
        PREF_LANGUAGE,
        PROMO_AND_OFFERS,
        OFFERS,
        BOARDING_PASSES,
        FLIGHT_WARNINGS,
        FLIGHT_6DAYS,
        SURVEYS
    }

    fun update(viewModel: SubscriptionsViewModel)
}
