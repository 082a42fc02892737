/*
 * Once the marketing SDK reports it is ready, this listener copies the SDK's registration id into
 * the shared Ref, so whoever holds that Ref sees the id only after ready has run.
 */
package com.quanorex.booking.passengers.logic

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import kotlin.jvm.internal.Ref

class DeviceIdReadyListener(private val deviceId: Ref.ObjectRef<String?>) : SFMCSdkReadyListener {
	override fun ready(sdk: SFMCSdk) {
		deviceId.element = sdk.identity.registrationId
	}
}
