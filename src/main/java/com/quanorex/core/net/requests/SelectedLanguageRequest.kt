/*
 * Wraps a single language code, which may be null, as a request body.
 */
package com.quanorex.core.net.requests

data class SelectedLanguageRequest(
    val languageCode: String?
)
