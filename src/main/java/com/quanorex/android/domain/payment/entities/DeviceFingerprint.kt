package com.quanorex.android.domain.payment.entities

data class DeviceFingerprint(val flowId: String) {

    val id: String
        get() {
            // Uppercased, truncated flow id keeping only letters, digits and underscores
            val fingerprintId = flowId.uppercase().substring(0, if (flowId.length > 79) 79 else flowId.length)
            // Filtering runs after truncation, so the id can be shorter than 79 characters; "ab-c"
            // gives "ABC".
            return fingerprintId.filter { it in "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLKMNOPQRSTUVWXYZ1234567890_" }
        }
}
