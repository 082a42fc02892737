package com.quanorex.android.domain.entities.payment

import java.util.Locale

data class DeviceFingerprint(val flowId: String) {
    /**
     * Uppercases with Locale.ROOT so device language cannot change letters. Over 79 characters,
     * only the first 79 are kept. It then drops anything but letters, digits and underscore. For
     * example, "ab-c.1" becomes "ABC1".
     */
    val id: String
        get() =
            flowId.uppercase(Locale.ROOT)
                .substring(
                    0,
                    if (flowId.length > 79)
                        79
                    else
                        flowId.length
                )
                .filter {
                    "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLKMNOPQRSTUVWXYZ1234567890_"
                        .contains(it)
                }
}
