/*
 * Holds the editable values of the subscriptions form: the preferred language plus six Boolean
 * flags that the presenter changes in place as the user edits. init builds the starting values
 * from a marketing permissions list by matching each flag to a fixed permissionType string.
 */
package com.quanorex.user.subscriptions.logic

import com.quanorex.user.common.net.responses.MarketingPermissionsV3Response

data class SubscriptionsPresenterState(
        var preferredLanguage: String?,

        //V3
        var promoAndOffers: Boolean,
        var offers: Boolean,
        var boardingPasses: Boolean,
        var flightWarnings: Boolean,
        var flightBefore6days: Boolean,
        var surveys: Boolean
) {
    companion object {
        /**
         * Each flag takes permissionGranted from the first entry with its type, so later
         * duplicates are ignored, and a type that is absent gives false. For example, a list
         * holding only a granted MAGAZINE entry yields offers = true and all other flags false.
         */
        fun init(
            response: List<MarketingPermissionsV3Response>,
            languagePreviusCode: String
        ) =
            SubscriptionsPresenterState(
                preferredLanguage = languagePreviusCode,

                //v3
                promoAndOffers = response.firstOrNull { it.permissionType == "COMMERCIAL_CAMPAIGN" }?.permissionGranted
                        ?: false,
                offers = response.firstOrNull { it.permissionType == "MAGAZINE" }?.permissionGranted
                        ?: false,
                boardingPasses = response.firstOrNull { it.permissionType == "AUTO_CKI_ONLINE"}?.permissionGranted
                        ?: false,
                flightWarnings = response.firstOrNull { it.permissionType == "API_ALERT" }?.permissionGranted
                        ?: false,
                flightBefore6days = response.firstOrNull { it.permissionType == "PREDEPARTURE_ALERT" }?.permissionGranted
                        ?: false,
                surveys = response.firstOrNull { it.permissionType == "SURVEYS" }?.permissionGranted
                        ?: false
            )
    }
}
