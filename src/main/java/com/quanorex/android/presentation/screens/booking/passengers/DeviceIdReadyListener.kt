/*
 * Bridges the Marketing Cloud SDK's ready callback into a coroutine, so that the suspended caller
 * resumes with the registration id from the SDK identity once the SDK is ready.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener

import kotlinx.coroutines.CancellableContinuation

internal class DeviceIdReadyListener(
    private val next: CancellableContinuation<String>
) : SFMCSdkReadyListener {

    override fun ready(sdk: SFMCSdk) {
        next.resume(
            value = sdk.identity.registrationId,
            onCancellation = {},
        )
    }
}
