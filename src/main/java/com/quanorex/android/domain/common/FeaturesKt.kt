@file:JvmName("FeaturesKt")

package com.quanorex.android.domain.common

/**
 * Reads by the enum name through FeaturesToggle, so runtime changes are seen.
 */
fun Features.isFeatureActivated(): Boolean = FeaturesToggle.getToggle(name)

// Plain-call form used by the classic screens; JvmName keeps it apart from the extension above.
@JvmName("isFeatureActivatedPlain")
fun isFeatureActivated(feature: Features): Boolean = feature.isFeatureActivated()
