/*
 * When the marketing SDK reports ready, passes a MarketingTagsReadyListener bound to the same view
 * model to the SDK's mp call.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener

internal class PushSdkReadyListener(
    private val viewModel: PassengersViewModel
) : SFMCSdkReadyListener {
    override fun ready(sdk: SFMCSdk) {
        sdk.mp(MarketingTagsReadyListener(viewModel))
    }
}
