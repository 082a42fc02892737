/*
 * Ties one passenger and one order item to a list of ticket numbers of a given type.
 */
package com.quanorex.android.domain.common.entities.common

import java.io.Serializable

data class Ticket(
    val type: String,
    val passengerId: String,
    val ticketNumbers: List<String>,
    val orderItemId: String
) : Serializable
