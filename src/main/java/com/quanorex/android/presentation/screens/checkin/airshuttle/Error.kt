/*
 * Closed set of error states, with NoError standing for the absence of one.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

sealed class Error {
    object NoError : Error()
    object GenericError : Error()
    object SeatMapNotAvailable : Error()
}
