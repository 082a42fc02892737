/*
 * Background styles, each paired with an offset fraction from 0 to 0.55.
 */
package com.quanorex.android.common.core_ui.components.background

enum class BackgroundType(val offsetFraction: Float) {
	DEFAULT(0.25f),
	IB_PLUS(0.12f),
	AVIOS(0.45f),
	IMAGE_WITH_RED(0.55f),
	IMAGE_WITH_WHITE(0.55f),
	TOP_RED(0f)
}
