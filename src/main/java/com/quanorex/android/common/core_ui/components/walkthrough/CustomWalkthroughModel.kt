/*
 * Holds one walkthrough page: a drawable resource id plus title and description text.
 */
package com.quanorex.android.common.core_ui.components.walkthrough

import com.quanorex.android.common.core_ui.utils.UiText

data class CustomWalkthroughModel(val imageRes: Int, val title: UiText, val description: UiText)
