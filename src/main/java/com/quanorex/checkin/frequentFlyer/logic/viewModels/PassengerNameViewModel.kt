/*
 * Passenger header data: logo resource id, display name and optional infant name.
 */
package com.quanorex.checkin.frequentFlyer.logic.viewModels

class PassengerNameViewModel(val image: Int,
                             val displayName: String,
                             val infantName: String?)
