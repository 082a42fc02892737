/*
 * Draws a tappable tile as a text button holding an icon stacked above a label, with the icon
 * tinted red by default; the file annotation names the JVM class for these top-level functions
 * ConfirmationActionKt.
 */
@file:JvmName("ConfirmationActionKt")

package com.quanorex.android.presentation.screens.payment.confirmation

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.core_ui.theme.bodySmallMedium
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500

/**
 * Calls still compile but raise a deprecation warning that points to ActionButtonsRowView.
 */
@Deprecated("Use ActionButtonsRowView")
@Composable
fun ConfirmationActionButton(
  modifier: Modifier = Modifier,
  @DrawableRes icon: Int,
  iconTint: Color = ibColorPrimaryRed500,
  text: String,
  onClick: () -> Unit,
) {
  TextButton(
    modifier = modifier,
    onClick = onClick,
  ) {
    // The fixed 80dp height is what the two weight(1f) children split, giving 40dp each to the
    // icon and the label.
    Column(
      modifier = Modifier
        .height(80.dp),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // The label text also serves as the icon's content description for accessibility.
      Icon(
        modifier = Modifier.weight(1f),
        painter = painterResource(id = icon),
        contentDescription = text,
        tint = iconTint,
      )
      Text(
        modifier = Modifier.weight(1f),
        text = text,
        style = bodySmallMedium,
      )
    }
  }
}
