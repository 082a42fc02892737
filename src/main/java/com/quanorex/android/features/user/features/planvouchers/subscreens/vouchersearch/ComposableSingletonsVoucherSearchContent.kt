/*
 * Holds a preview lambda that builds a VoucherSearchViewModel.State with two empty text inputs,
 * one hinted as email and one as voucher code. It renders VoucherSearchContent with that state. A
 * remembered no-op discards every action, and keyboardController is passed as null, so nothing on
 * screen reaches a view model.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchersearch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.utils.UiText

object ComposableSingletonsVoucherSearchContent {
  // Preview content for the voucher search screen
  internal val lambda_1299543598: @Composable () -> Unit = {
      val state = VoucherSearchViewModel.State(
          formModel = listOf(FormInputModel.InputTextModel(value = "",
              hint = UiText.StringResource(R.string.hint_email)),
        FormInputModel.InputTextModel(value = "",
            hint = UiText.StringResource(R.string.hint_voucher_code)))
      )
      val onAction: (VoucherSearchAction) -> Unit = remember {
        {}
      }
      VoucherSearchContent(uiState = state, onAction = onAction, keyboardController = null)
  }
}
