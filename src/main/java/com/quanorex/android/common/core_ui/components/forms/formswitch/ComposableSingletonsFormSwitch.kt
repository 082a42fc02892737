/*
 * Holds shared composable lambdas for form switch sample screens: a white tick icon, a
 * clickable-text slot, and two centered Column layouts that render FormSwitch and FormSwitchText.
 * Every switch shown gets an empty onValueChange, so none of them ever changes state. The first
 * Column layout takes the clickable-text lambda as FormSwitch's content. That is why the slot's
 * type is a RowScope extension taking a Modifier: FormSwitch supplies both when it invokes it.
 */
package com.quanorex.android.common.core_ui.components.forms.formswitch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.text.ClickableTextData
import com.quanorex.android.common.core_ui.components.text.CustomClickableText
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.asUiText

internal object `ComposableSingletons$FormSwitchKt` {
  /**
   * Same tick Icon as in the input-switch singletons, kept as a separate instance here with no
   * content description.
   */
  internal val `lambda$_512733567`: @Composable () -> Unit = @Composable the@{
    Icon(
      painter = painterResource(R.drawable.ic_tick_white),
      contentDescription = null
    )
  }

  /**
   * The Modifier argument comes from FormSwitch, not from this lambda, and is passed straight to
   * CustomClickableText. The text is a single ClickableTextData with a StringLink for its linked
   * phrase, and it is aligned to the start.
   */
  internal val `lambda$_1366636941`:
      @Composable RowScope.(Modifier) -> Unit = @Composable the@{ contentModifier: Modifier ->
    CustomClickableText(
      modifier = contentModifier,
      linkTextData = listOf(
        ClickableTextData(
          text = "Entiendo y acepto las restricciones sobre".asUiText(),
          linkData = ClickableTextData.LinkData.StringLink(
            linkText = "mercancías peligrosas".asUiText(),
            link = ""
          )
        )
      ),
      textAlign = TextAlign.Start
    )
  }

  /**
   * Fills the available space and centers its content vertically, placing a single full-width
   * FormSwitch on a white background with regular vertical padding.
   */
  internal val `lambda$677803462`: @Composable () -> Unit = @Composable the@{
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.Start
    ) {
      // Shows the switch checked and disabled. onValueChange does nothing, so
      // the state stays fixed.
      FormSwitch(
        modifier = Modifier
          .fillMaxWidth()
          .padding(vertical = spacingRegular)
          .background(color = ibColorWhite),
        isChecked = true,
        onValueChange = {},
        isEnabled = false,
        content = `lambda$_1366636941`
      )
    }
  }

  /**
   * Stacks three FormSwitchText rows so their states can be compared side by side.
   */
  internal val `lambda$_1417365677`: @Composable () -> Unit = @Composable the@{
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.Start
    ) {
      // Checked, enabled and using the default innerPadding.
      FormSwitchText(
        text = "Test".asUiText(),
        isChecked = true,
        onValueChange = {}
      )
      // Unchecked with innerPadding set to 0.dp, so it differs from the first row in both state
      // and spacing.
      FormSwitchText(
        text = "Test".asUiText(),
        isChecked = false,
        innerPadding = 0.dp,
        onValueChange = {}
      )
      // Same as the previous row but disabled, which isolates how isEnabled = false changes the
      // appearance.
      FormSwitchText(
        isChecked = false,
        isEnabled = false,
        text = "Test".asUiText(),
        innerPadding = 0.dp,
        onValueChange = {}
      )
    }
  }
}
