/*
 * Keeps one shared composable lambda that draws a full-size empty state with an image, plus a
 * title and body text from string resources, padded by the regular spacing.
 */
package com.quanorex.booking.search.ui.views

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.quanorex.android.R
import com.quanorex.android.common.core_ui.components.emptystate.EmptyStateContent
import com.quanorex.android.common.core_ui.components.emptystate.EmptyStateModel
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText

internal object `ComposableSingletons$RecentSearchesViewKt` {
  /**
   * The click handler is empty, so a tap on the empty state runs no action.
   */
  internal val `lambda$2044680366`: @Composable () -> Unit = {
    EmptyStateContent(modifier = Modifier.fillMaxSize().noRippleClickable {
    }.padding(spacingRegular), model = EmptyStateModel(img = R.drawable.img_empty_state, title = UiText.StringResource(R.string.label_last_search_header), description = UiText.StringResource(R.string.label_last_search_body)))
  }
}
