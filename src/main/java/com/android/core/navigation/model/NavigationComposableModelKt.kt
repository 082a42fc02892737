/*
 * Turns a NavigationComposableModel into a JSON string using the default Json configuration.
 */
package com.android.core.navigation.model

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

fun NavigationComposableModel.encode(): String {
    return Json.encodeToString(this)
}
