/*
 * Carries a person's name and surname as two plain strings.
 */
package com.quanorex.android.domain.entities.baggageTrackingInfo

data class PersonalInfo(
    val name: String,
    val surname: String,
)
