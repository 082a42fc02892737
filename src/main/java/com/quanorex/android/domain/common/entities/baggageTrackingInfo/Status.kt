/*
 * Immutable value of three strings, code, name and desc; equality compares all three.
 */
package com.quanorex.android.domain.common.entities.baggageTrackingInfo

data class Status(val code: String, val name: String, val desc: String)
