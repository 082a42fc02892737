/*
 * Lists the two associate kinds: travel companion, or any other.
 */
package com.quanorex.android.domain.user.companions.entities

enum class AssociateType {
    TRAVEL_COMPANION,
    OTHER,
}
