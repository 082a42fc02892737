/*
 * Builds the payment methods screen from the view model's state flow: a scaffold with a top bar, a
 * price footer, a modal bottom sheet and, when requested, an alert over the payment content.
 * One-shot events from the view model are turned into calls to the two navigation callbacks. A
 * local page index, set just before the sheet is shown, picks whether the sheet holds flight
 * information or the price breakdown. The system back gesture and the top-bar back button both go
 * through the view model's onBackPressed and never navigate directly.
 */
package com.quanorex.android.features.payment.screens.methods

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomBottomSheet
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.deprecated.flightinfo.deprecated.BottomSheetFlightInfo
import com.quanorex.android.common.core_ui.components.footer.PriceFooter
import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.pricebreakdown.PriceBreakdownContent
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.modifier.bottomBarPaddings
import com.quanorex.android.common.core_ui.theme.dimenSemiRegular
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.payment.screens.confirmation.model.PaymentConfirmationModel

import kotlinx.coroutines.flow.collectLatest

/**
 * The state parameter defaults to rememberPaymentState and supplies the modal sheet state with its
 * show and hide calls, so a caller can pass its own to control the sheet.
 */
@Composable
fun PaymentMethodsScreen(
  viewModel: PaymentMethodsViewModel = hiltViewModel(),
  state: PaymentState = rememberPaymentState(),
  onBackToSearch: () -> Unit,
  onConfirmPayment: (PaymentConfirmationModel) -> Unit
) {
  // Every part below reads this one snapshot, so each new emission of the view model's state
  // recomposes the screen.
  val viewState by viewModel.state.collectAsState()
  // Bottom sheet page: 0 shows the flight information, 1 the price breakdown
  val modalPage = remember { mutableIntStateOf(0) }

  // Back presses are handed to the view model, which decides whether to emit GoBack; the screen
  // itself never pops.
  BackHandler {
    viewModel.onBackPressed()
  }

  // Keyed on the event flow, so collection starts once and restarts only if a different flow
  // instance is exposed; collectLatest cancels the handling of an event still running when the
  // next one arrives.
  LaunchedEffect(viewModel.event) {
    viewModel.event.collectLatest { event ->
      when (event) {
        // GoBack calls onBackToSearch, leaving through the search callback rather than any generic
        // back navigation.
        PaymentMethodsViewModel.Event.GoBack -> onBackToSearch()
        is PaymentMethodsViewModel.Event.NavigateToConfirmationPayment -> onConfirmPayment(event.model)
      }
    }
  }

  // With safeDrawing as the content insets, the padding handed to the content lambda already
  // includes the system bars and display cutouts.
  Scaffold(
    topBar = {
      IberiaTopBar(
        model = IberiaTopBarModel(
          title = UiText.StringResource(R.string.title_payment),
          navigationIcon = {
            BackButton(onClick = { viewModel.onBackPressed() })
          }
        ),
        style = CustomTopBarStyle.FlatWhite
      )
    },
    bottomBar = {
      PriceFooter(
        modifier = Modifier.bottomBarPaddings(),
        model = PriceFooterModel(
          price = viewState.totalToShow,
          text = UiText.StringResource(R.string.button_finish),
        ),
        onArrowClick = {
          modalPage.intValue = 1
          state.showModalSheet()
        },
        onButtonClick = viewModel::onValidateToConfirmPayment
      )
    },
    contentWindowInsets = WindowInsets.safeDrawing
  ) {
    // Only the top padding is applied around the sheet, so it can extend to the bottom edge; the
    // full padding is applied to the payment content inside it.
    CustomBottomSheet(
      modifier = Modifier.padding(top = it.calculateTopPadding()),
      sheetState = state.modalSheetState,
      sheetShape = RoundedCornerShape(topStart = dimenSemiRegular, topEnd = dimenSemiRegular),
      bottomSheetContent = {
        when (modalPage.intValue) {
          // A null model renders nothing, so the sheet opens empty on that page rather than
          // failing.
          0 -> viewState.flightInformation?.let { flightInformation ->
            BottomSheetFlightInfo(flightInfoModel = flightInformation, onCloseClick = { state.hideModalSheet() })
          }

          // The footer arrow sets the page to 1 before showing the sheet; if priceBreakDownModel
          // is still null at that point, the sheet opens with no content.
          1 -> viewState.priceBreakDownModel?.let { priceBreakDownModel ->
            PriceBreakdownContent(
              model = priceBreakDownModel,
              onHideClick = { state.hideModalSheet() }
            )
          }
        }
      },
      dragHandleType = null,
      onDismissBottomSheet = {},
      content = {
        PaymentMethodsContent(
          modifier = Modifier.padding(it),
          uiState = viewState,
          onShowFlightInformation = {
            modalPage.intValue = 0
            state.showModalSheet()
          }
        )
        if (viewState.showAlert)
          viewState.uiAlertModel?.let { alertModel ->
            CustomUiAlert(
              model = UiAlertModel(
                title = alertModel.title,
                message = alertModel.message,
                checkMessage = alertModel.checkMessage,
                drawableId = alertModel.drawableId
              ),
              buttons = {
                TextButton(
                  onClick = viewModel::dismissAlert,
                  content = { Text(stringResource(id = R.string.keep_trying)) },
                  modifier = Modifier.weight(1f)
                )
                TextButton(
                  onClick = viewModel::onGoBack,
                  content = { Text(stringResource(id = R.string.back_to_options)) },
                  modifier = Modifier.weight(1f)
                )
              },
              onDismissRequest = viewModel::dismissAlert
            )
          }
      }
    )
  }

  // Placed after the scaffold, so while loading is true the dialog is drawn on top of the whole
  // screen, including any open alert.
  if (viewState.loading) {
    LoadingDialogScreen()
  }
}
