/*
 * Groups a list of Flag entries under a single passenger id.
 */
package com.quanorex.core.services.orm.responses.entities.retrieve

data class PassengerFlags(
    val passengerId: String,
    val flags: List<Flag>
)
