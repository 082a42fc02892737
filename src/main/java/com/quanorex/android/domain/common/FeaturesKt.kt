@file:JvmName("FeaturesKt")

package com.quanorex.android.domain.common

/**
 * Reads by the enum name through FeaturesToggle, so runtime changes are seen.
 */
fun Features.isFeatureActivated(): Boolean = FeaturesToggle.getToggle(name)
