/*
 * Holds immutable values for a details view of one record. Most fields are non-null strings, while
 * the request number, expedition number, status and request date may be null.
 */
package com.quanorex.user.aviosNotAnnotated.logic.presenterStates

import com.quanorex.user.aviosNotAnnotated.domain.AviosNotAnnotated

data class AviosNotAnnotatedDetailsPresenterState(
    val numberReq: String?,
    val numberExped: String?,
    val status: AviosNotAnnotated.Status?,
    val dateReq: String?,
    val dateAnnotation: String,
    val familyName: String,
    val firstName: String,
    val flightNumber: String,
    val flightNumberE: String,
    val ticketNumber: String,
    val departure: String,
    val arrival: String,
    val flightDate: String
)
