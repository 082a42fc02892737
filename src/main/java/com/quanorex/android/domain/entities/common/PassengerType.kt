/*
 * Passenger categories that getPassengerType_2 maps raw strings onto.
 */
package com.quanorex.android.domain.entities.common

enum class PassengerType {
    ADULT, CHILD, INFANT
}
