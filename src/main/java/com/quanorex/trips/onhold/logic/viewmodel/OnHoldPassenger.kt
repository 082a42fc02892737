/*
 * Groups a passenger's id and type with optional personal and contact details.
 */
package com.quanorex.trips.onhold.logic.viewmodel

data class OnHoldPassenger(
    val id: String,
    val type: String,
    val personalInfo: OnHoldPersonalInfo?,
    val contactInfo: OnHoldContactInfo?
)
