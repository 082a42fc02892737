/*
 * Pairs a segment id with passenger strings; both fields are reassignable.
 */
package com.quanorex.android.domain.common.entities.passengeracceptance

data class AcceptedSegment(var id: String, var passengers: List<String>)
