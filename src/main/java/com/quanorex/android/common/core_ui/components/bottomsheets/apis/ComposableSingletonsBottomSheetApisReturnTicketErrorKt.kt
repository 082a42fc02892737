package com.quanorex.android.common.core_ui.components.bottomsheets.apis

import androidx.compose.runtime.Composable
import com.quanorex.android.common.core_ui.utils.asUiText

internal object ComposableSingletonsBottomSheetApisReturnTicketErrorKt {
  /**
   * The name is a plain string wrapped as UiText, and the continue callback is empty.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    val passengerName = "Pasajero".asUiText()
    BottomSheetApisReturnTicketError(passenger = passengerName, onContinue = {
    })
  }

  /**
   * Same content as lambda-1, built as a separate value.
   */
  internal val `lambda-2`: @Composable () -> Unit = {
    val passengerName = "Pasajero".asUiText()
    BottomSheetApisReturnTicketError(passenger = passengerName, onContinue = {
    })
  }
}
