/*
 * Builds readable strings for the app version, the OS release and SDK level, and the device name,
 * from a fixed label and the platform Build fields.
 */
package com.quanorex.android.common.utils

import android.os.Build

import javax.inject.Inject

class DeviceDetails @Inject constructor() {

    fun getAppVersion(): String {
        return "14.28.0 - Build ${getVersionCode()}"
    }

    fun getOsVersion(): String {
        return "Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"
    }

    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // This check keeps the brand from repeating: if the model already starts with the
        // manufacturer, the model is returned alone.
        return if (model.startsWith(manufacturer)) {
            model
        } else {
            "$manufacturer $model"
        }
    }

    companion object {
        /**
         * This fixed build number is also appended by getAppVersion.
         */
        fun getVersionCode() = 426
    }
}
