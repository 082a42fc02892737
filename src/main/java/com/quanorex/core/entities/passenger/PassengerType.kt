/*
 * Enumerates three passenger categories: adult, child and infant.
 */
package com.quanorex.core.entities.passenger

enum class PassengerType {
    ADULT, CHILD, INFANT,
}
