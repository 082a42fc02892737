/*
 * Mutable holder of a trip's departure and arrival airport codes and names, and its flight date.
 */
package com.quanorex.checkin.ui.viewModels

class TripViewModel(
    var departureAirportCode: String,
    var departureAirportName: String,
    var arrivalAirportCode: String,
    var arrivalAirportName: String,
    var flightDate: String)
