/*
 * Holds an optional external URL and message; both default to null.
 */
package com.quanorex.checkin.models

class DeepLinkInformation(
        val externalUrl: String? = null,
        val message: String? = null
)
