/*
 * Holds two composable lambdas as object properties, each built once when the object is first
 * loaded and then reused. The first draws VoucherMergeContent in the SELECTION state with a fixed
 * email and two fixed vouchers. Its action handler ignores every action, so it shows only the
 * layout. The second draws a full-width label inside a lazy list item, padded at start and bottom
 * by spacingRegular.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchermerge

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.features.user.features.planvouchers.subscreens.vouchermerge.component.ClassicSelectableUiModel

import java.util.Locale

/**
 * The two sample vouchers share the same subtitle, date and amount and differ only in their
 * titles. The header text is uppercased with Locale.ROOT, so it gives the same letters on every
 * device language; a Turkish locale, for example, would otherwise turn i into a dotted capital İ.
 */
object `ComposableSingletons$VoucherMergeContentKt` {

    // Sample content: selection state with two vouchers
  internal val `lambda$_516845654`: @Composable () -> Unit = {
      VoucherMergeContent(
          uiState =
              VoucherMergeViewModel.State(
                  uiStateType = VoucherMergeViewModel.State.UiStateType.SELECTION,
                  email = FormInputModel.InputTextModel(value = "emial@email.example"),
                  voucherList =
                      listOf(
                          ClassicSelectableUiModel(
                              title = "Código del bono 1".asUiText(),
                              subtitle = "TRdsd654".asUiText(),
                              description = "22/01/2017".asUiText(),
                              supportingText = "111,00 €".asUiText()),
                          ClassicSelectableUiModel(
                              title = "Código del bono 2".asUiText(),
                              subtitle = "TRdsd654".asUiText(),
                              description = "22/01/2017".asUiText(),
                              supportingText = "111,00 €".asUiText())
                      )),
          onAction = {},
          modifier = Modifier.fillMaxSize())
  }

    // Header item showing the maximum number of mergeable vouchers
  internal val `lambda$1655123913`: @Composable LazyItemScope.() -> Unit = {
      Text(
          text =
              stringResource(R.string.label_voucher_merge_max)
                  .uppercase(Locale.ROOT),
          modifier =
              Modifier.fillMaxWidth().padding(start = spacingRegular, 
                  bottom = spacingRegular),
          style = bodySmall)
  }
}
