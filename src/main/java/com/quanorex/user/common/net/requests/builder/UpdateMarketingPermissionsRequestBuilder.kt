/*
 * Turns the subscription screen's presenter state into network payloads: a request object holding
 * the language and a list of permission flags, a V3 list of code and flag pairs, and a request
 * with only the language. Each builder reads the state it is given and keeps none of its own, so
 * the methods can be called in any order and as often as needed.
 */
package com.quanorex.user.common.net.requests.builder

import com.quanorex.core.net.requests.SelectedLanguageRequest
import com.quanorex.user.common.net.requests.UpdateMarketingPermissionsRequest
import com.quanorex.user.common.net.responses.MarketingPermissionsV3Response
import com.quanorex.user.subscriptions.logic.SubscriptionsPresenterState
import javax.inject.Inject

class UpdateMarketingPermissionsRequestBuilder @Inject constructor() {

    /**
     * Passes preferredLanguage into both of the first two constructor arguments, followed by the
     * five-entry permission list.
     */
    fun build(presenterState: SubscriptionsPresenterState): UpdateMarketingPermissionsRequest {
        return UpdateMarketingPermissionsRequest(
            presenterState.preferredLanguage,
            presenterState.preferredLanguage,
            buildMarketingPermissions(presenterState)
        )
    }

    /**
     * Builds seven code and flag pairs in a fixed order, each flag copied straight from the state,
     * e.g. surveys = true yields SURVEYS with true.
     */
    fun buildRequestV3(presenterState: SubscriptionsPresenterState, isIbPlus: Boolean):
            List<MarketingPermissionsV3Response> {
        // The NEWSLETTER entry is false whatever the state holds, and MAGAZINE takes the offers
        // flag while COMMERCIAL_CAMPAIGN takes promoAndOffers.
        val permissions: List<MarketingPermissionsV3Response> = listOf(
            MarketingPermissionsV3Response(
                "COMMERCIAL_CAMPAIGN",
                presenterState.promoAndOffers
            ),
            MarketingPermissionsV3Response("MAGAZINE", presenterState.offers),
            MarketingPermissionsV3Response("AUTO_CKI_ONLINE", presenterState.boardingPasses),
            MarketingPermissionsV3Response("API_ALERT", presenterState.flightWarnings),
            MarketingPermissionsV3Response("PREDEPARTURE_ALERT", presenterState.flightBefore6days),
            MarketingPermissionsV3Response("SURVEYS", presenterState.surveys),
            MarketingPermissionsV3Response("NEWSLETTER", false),
        );

        return permissions
    }

    fun buildRequestLanguage(presenterState: SubscriptionsPresenterState):
            SelectedLanguageRequest {
        return SelectedLanguageRequest(presenterState.preferredLanguage)
    }

    /**
     * Carries the same flags as the V3 list minus MAGAZINE and NEWSLETTER, under the code strings
     * this request shape sends, so editing a code changes what reaches the server.
     */
    private fun buildMarketingPermissions(presenterState: SubscriptionsPresenterState) =
        listOf(
            UpdateMarketingPermissionsRequest.MarketingPermission(
                "COMMERCIAL_CAMPAING",
                presenterState.promoAndOffers
            ),
            UpdateMarketingPermissionsRequest.MarketingPermission(
                "AUTO_CKI_ONLINE",
                presenterState.boardingPasses
            ),
            UpdateMarketingPermissionsRequest.MarketingPermission(
                "API_ALERT",
                presenterState.flightWarnings
            ),
            UpdateMarketingPermissionsRequest.MarketingPermission(
                "PREDEPARTURE_ALERT",
                presenterState.flightBefore6days
            ),
            UpdateMarketingPermissionsRequest.MarketingPermission(
                "SURVEYS",
                presenterState.surveys
            )
        )
}
