/*
 * Converts a destination model to a JSON string with the default Json instance, so it must be
 * decoded as the same type.
 */
package com.quanorex.android.features.payment.navigation

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

fun PaymentNavDestinationComposableModel.encode(): String {
    return Json.encodeToString(this)
}
