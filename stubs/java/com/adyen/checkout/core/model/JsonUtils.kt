// Stand-in for Adyen Checkout v4 (checkout-core, not served by the registry): only the members this
// app calls.
package com.adyen.checkout.core.model

import org.json.JSONObject

/** The string under [key], or null when the key is absent. */
fun JSONObject.getStringOrNull(key: String): String? = if (has(key)) getString(key) else null
