package com.quanorex.android.presentation.components.ancillaries.helper

/**
 * Shared state object to track meal selection state
 */
object MealsSharedState {
    /**
     * Flag to indicate if a special meal was selected
     */
    var specialMealSelected: Boolean = false
}
