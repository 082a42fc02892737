/*
 * Serializable ticket record linking a passenger and an order item to a list of ticket numbers.
 */
package com.quanorex.android.domain.entities.common

import java.io.Serializable

data class Ticket(
    val type: String,
    val passengerId: String,
    val ticketNumbers: List<String>,
    val orderItemId: String
) : Serializable
