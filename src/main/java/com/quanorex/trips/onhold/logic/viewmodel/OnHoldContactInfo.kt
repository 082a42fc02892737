/*
 * Holds a passenger's email and phone, either of which may be null.
 */
package com.quanorex.trips.onhold.logic.viewmodel

data class OnHoldContactInfo(
    val email: String?,
    val phone: String?
)
