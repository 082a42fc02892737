/*
 * Lists the two kinds of sheet the baggage screen can open.
 */
package com.quanorex.android.features.ancillaries.screen.baggage

enum class BaggageSheetType {
    BREAKDOWN,
    SPECIAL
}
