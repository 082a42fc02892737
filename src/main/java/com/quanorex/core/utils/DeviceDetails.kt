/*
 * Builds app version, OS version and device-name strings from a fixed build number and the Android
 * Build constants.
 */
package com.quanorex.core.utils

import android.os.Build
import javax.inject.Inject

class DeviceDetails @Inject constructor() {

    companion object {
        /**
         * The getter returns a constant, which appVersion appends after the version name.
         */
        val versionCode: Int
            get() = 355
    }

    val appVersion: String
        get() = "11.39.1 - Build $versionCode"

    val osVersion: String
        get() = "Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"

    val deviceName: String
        get() {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL

            // Avoid repeating the manufacturer when the model name already includes it
            return if (!model.startsWith(manufacturer)) {
                "$manufacturer $model"
            } else model
        }

}
