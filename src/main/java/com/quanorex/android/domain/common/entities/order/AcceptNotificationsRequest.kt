/*
 * Immutable request grouping four string identifiers, with value-based equality and copying.
 */
package com.quanorex.android.domain.common.entities.order

data class AcceptNotificationsRequest(
    val shoppingId: String,
    val deviceId: String,
    val email: String,
    val offerId: String
)
