/*
 * Holds one stored composable lambda that draws two HeaderCardItem cards stacked in a full-size,
 * padded, light grey column, centered horizontally with large spacing between them. The cards are
 * built from fixed text and do nothing when tapped.
 */
package com.quanorex.android.presentation.screens.more.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.presentation.screens.more.model.HeaderCardItemModel

/**
 * As an object property, the lambda is created once and reused by every caller.
 */
object ComposableSingletons {
  // Two sample header cards, one with a description and one without.
  internal val headerCardItemContent: @Composable () -> Unit = {
    Column(
      modifier = Modifier
        .fillMaxSize()
        .background(Color(0xFFF2F2F2))
        .padding(spacingRegular),
      verticalArrangement = Arrangement.spacedBy(spacingLarge),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // Texts are wrapped as DynamicString, so they are shown as literal strings; the icon is a
      // raw integer id passed unchanged.
      HeaderCardItem(
        uiModel = HeaderCardItemModel(
          header = UiText.DynamicString("HEADER"),
          title = UiText.DynamicString("TITULO"),
          info = UiText.DynamicString("Descripción del componente estándar sin contenido extra."),
          icon = 17301569,
          onCardClicked = {}
        )
      )
      // Leaving out info makes this card use the model's default for that field.
      HeaderCardItem(
        uiModel = HeaderCardItemModel(
          header = UiText.DynamicString("CUSTOM CONTENT"),
          title = UiText.DynamicString("Con Botón Extra"),
          icon = 17301547,
          onCardClicked = {}
        )
      )
    }
  }
}
