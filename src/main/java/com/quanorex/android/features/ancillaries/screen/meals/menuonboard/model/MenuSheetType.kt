/*
 * Declares two constants naming sheet kinds: price breakdown and meal options.
 */
package com.quanorex.android.features.ancillaries.screen.meals.menuonboard.model

enum class MenuSheetType {
    BREAKDOWN,
    MEAL_OPTIONS
}
