/*
 * Immutable value pairing a name with a surname; data class equality compares both strings.
 */
package com.quanorex.android.domain.common.entities.baggageTrackingInfo

data class PersonalInfo(val name: String, val surname: String)
