/*
 * Bundles five required, non-null strings that are passed together as one request.
 */
package com.quanorex.android.domain.entities.order

data class AcceptNotificationsRequest(
    val shoppingId: String,
    val offerId: String,
    val email: String,
    val deviceId: String,
    val url: String
)
