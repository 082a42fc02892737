/*
 * Builds device-description strings from Android Build constants and fixed version values, read
 * again on each property access. deviceName leaves out the manufacturer when the model already
 * starts with it. appVersion embeds the companion's versionCode.
 */
package com.quanorex.android.common.common.utils

import android.os.Build
import javax.inject.Inject

class DeviceDetails @Inject
constructor() {

    val deviceName: String
        get() {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            return if (model.startsWith(manufacturer)) {
                model
            } else {
                "$manufacturer $model"
            }
        }

    val osVersion: String
        get() = "Android " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")"

    val appVersion: String
        get() = "14.85.1 - Build $versionCode"

    companion object {
        val versionCode: Int
            get() = 448501
    }

}
