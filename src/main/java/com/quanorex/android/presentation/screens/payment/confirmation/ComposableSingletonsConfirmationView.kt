/*
 * Holds a composable lambda that renders ConfirmationView from a fixed ConfirmationUiModel, built
 * from string resources and a literal email, so the screen can be shown without live data.
 */
package com.quanorex.android.presentation.screens.payment.confirmation

import androidx.compose.runtime.Composable
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText

val confirmationViewPreview = @Composable {
  // The email literal goes through asUiText so it sits beside the resource-backed texts, and the
  // two actions keep their list order: check-in first, then go home.
  ConfirmationView(
    uiModel = ConfirmationUiModel(
      checkTitle = UiText.StringResource(R.string.label_upgrading_confirmation_subtitle),
      email = "example@mail.example".asUiText(),
      supportText = UiText.StringResource(R.string.label_upgrading_confirmation_email_text),
      actions = listOf(
        ActionButtonModel(
          icon = R.drawable.ic_info,
          text = UiText.StringResource(R.string.button_check_in),
        ),
        ActionButtonModel(
          icon = R.drawable.ic_home_red,
          text = UiText.StringResource(R.string.label_go_to_home),
        ),
      ),
    ),
  )
}
