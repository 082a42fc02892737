/*
 * Renders the payment-method selection screen and connects its view model to navigation, modal
 * sheets and Google Pay. The view model's state flow drives the loading dialog, footer and main
 * content. Its one-shot event flow is collected here and turned into navigation callbacks, sheet
 * changes or a Google Pay request. Google Pay readiness is checked once and reported back as an
 * action, and a successful payment sheet result is handed to the view model through an activity
 * result launcher.
 */
package com.quanorex.android.features.payment.screens.paymentmethods

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.contract.TaskResultContracts
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomBottomSheet
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomDragHandle
import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightInfoBottomSheet
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.footer.PriceFooter
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.modifier.bottomBarPaddings
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.features.payment.common.utils.googlepay.GooglePayUtils
import com.quanorex.android.features.payment.screens.addAvios.AddAviosBottomSheet
import com.quanorex.android.features.payment.screens.paymentmethods.components.PaymentMethodButton
import kotlinx.coroutines.flow.collectLatest

@Composable
fun PaymentMethodsScreen(
  viewModel: PaymentMethodsViewModel = hiltViewModel(),
  screenState: PaymentMethodsScreenState = rememberPaymentMethodsScreenState(),
  onNavigation: (PaymentMethodsNavigation) -> Unit,
) {
  val uiState by viewModel.state.collectAsStateWithLifecycle()
  // The cast assumes the composition's context is an Activity; any other context type throws a
  // ClassCastException here.
  val activity = LocalContext.current as Activity
  // Remembered so one payments client serves the whole composition instead of being rebuilt on
  // every recomposition.
  val paymentsClient = remember { GooglePayUtils.createPaymentsClient(activity) }
  // The helper's JSON is serialized to a string and parsed into the request type that the client's
  // readiness check expects, built once.
  val isReadyToPayRequest =
    remember { GooglePayUtils.isReadyToPayRequest().let { IsReadyToPayRequest.fromJson(it.toString()) } }

  // Keyed on Unit, so the readiness check runs once when the screen enters composition and not
  // again on recomposition.
  LaunchedEffect(Unit) {
    paymentsClient.isReadyToPay(isReadyToPayRequest).addOnCompleteListener { task ->
      try {
        // The listener fires on success and failure alike. Only a true result marks Google Pay
        // available, and any failure is swallowed so the option simply stays unset.
        if (task.getResult(Exception::class.java) == true) {
          viewModel.onAction(PaymentMethodsActions.OnGooglePayAvailable)
        }
      } catch (exception: Exception) {
        // Google Pay is not available
      }
    }
  }

  // Registered during composition so it exists before any LaunchGooglePay event uses it; results
  // with any status other than SUCCESS, such as a cancelled sheet, never reach the view model.
  val googlePayLauncher = rememberLauncherForActivityResult(
    contract = TaskResultContracts.GetPaymentDataResult(),
    onResult = { result ->
      if (result.status.statusCode == CommonStatusCodes.SUCCESS) {
        viewModel.googlePayResult(result.result)
      }
    }
  )

  OnLifecycleEvent { _, event ->
    when (event) {
      Lifecycle.Event.ON_CREATE -> {
        viewModel.sendAnalytics(AnalyticsEvent.OnInit)
      }

      Lifecycle.Event.ON_RESUME -> {
        // Fires on every resume, not only the first, so the check repeats whenever the screen
        // returns to the foreground.
        viewModel.onAction(PaymentMethodsActions.OnResumeCheck)
      }

      else -> {}
    }
  }

  // Keyed on the flow itself, so collection restarts only if the view model exposes a different
  // flow instance.
  LaunchedEffect(viewModel.event) {
    viewModel.event.collectLatest { value ->
      when (value) {
        Event.GoBack -> {
          onNavigation(PaymentMethodsNavigation.NavigateBack)
        }

        is Event.ShowAvios -> {
          screenState.showModalSheet(PaymentMethodsScreenState.ModalSheetType.AVIOS)
        }

        is Event.ShowFlightInfo -> {
          screenState.showModalSheet(PaymentMethodsScreenState.ModalSheetType.ROUTE)
        }

        is Event.GoToVoucher -> {
          onNavigation(PaymentMethodsNavigation.NavigateToAddVoucher(value.infoKey))
        }

        is Event.LaunchGooglePay -> {
          // The completion listener hands over the whole task, whether it succeeded or failed; the
          // launcher's contract resolves it, and the status check in the launcher callback filters
          // out failures.
          paymentsClient.loadPaymentData(value.request).apply {
            addOnCompleteListener { googlePayLauncher.launch(it) }
          }
        }

        is Event.GoToConfirmation -> {
          onNavigation(PaymentMethodsNavigation.NavigateToConfirmation(value.infoKey))
        }

        is Event.GoToPaymentMethod -> {
          onNavigation(
            PaymentMethodsNavigation.NavigateToPaymentMethod(
              value.paymentMethodType,
              value.infoId
            )
          )
        }

        is Event.GoToWebview -> {
          // The first argument is true here, while the terms link below passes false for the same
          // destination.
          onNavigation(PaymentMethodsNavigation.NavigateToWebview(true, value.url))
        }

        // The disclaimer event is consumed with no sheet, alert or navigation.
        Event.ShowDisclaimer -> Unit
      }
    }
  }

  // Drawn in addition to the scaffold for as long as the loading flag stays true.
  if (uiState.loading) {
    LoadingDialogScreen()
  }

  // The alert is shown while alertState holds a model; dismissing it calls hideError, which
  // removes it.
  screenState.alertState.value?.let { alert ->
    CustomUiAlert(
      model = alert,
      buttons = { screenState.buttons.value },
      onDismissRequest = { screenState.hideError() }
    )
  }

  // The footer button reads the selected method from the latest uiState, so the continue action
  // and button label follow the current selection.
  Scaffold(
    topBar = {
      IberiaTopBar(
        model = IberiaTopBarModel(
          title = stringResource(R.string.title_payment_methods).asUiText(),
          navigationIcon = {
            BackButton { onNavigation(PaymentMethodsNavigation.NavigateBack) }
          }
        ),
        style = CustomTopBarStyle.FlatWhite
      )
    },
    bottomBar = {
      PriceFooter(
        modifier = Modifier.bottomBarPaddings(),
        model = uiState.priceFooterModel,
        {},
        {},
        buttonContent = {
          PaymentMethodButton(
            onClick = { viewModel.onAction(PaymentMethodsActions.OnContinueToMethodType(uiState.paymentMethodsModel.selectedPaymentMethod)) },
            paymentMethodType = uiState.paymentMethodsModel.selectedPaymentMethod
          )
        }
      )
    }
  ) { paddingValues ->
    CustomBottomSheet(
      modifier = Modifier.padding(top = paddingValues.calculateTopPadding()),
      sheetState = screenState.modalSheetState,
      content = {
        when (screenState.modalSheetType.value) {
          PaymentMethodsScreenState.ModalSheetType.NONE -> Unit
          // If there is no Avios discount, the sheet opens with no content. Accepting first sends
          // AddAvios with the chosen id and then hides the sheet.
          PaymentMethodsScreenState.ModalSheetType.AVIOS ->
            uiState.discounts?.aviosDiscount?.let { aviosDiscount ->
              AddAviosBottomSheet(
                uiState = aviosDiscount,
                onAccept = { id ->
                  viewModel.onAction(PaymentMethodsActions.AddAvios(id))
                  screenState.hideModalSheet()
                }
              )
            }

          PaymentMethodsScreenState.ModalSheetType.ROUTE -> {
            // As with Avios, a missing flightInfoDetails leaves the opened sheet empty.
            uiState.flightInfoDetails?.let { flightInfoDetails ->
              FlightInfoBottomSheet(
                modifier = Modifier,
                uiModel = flightInfoDetails,
                onCloseClick = { screenState.hideModalSheet() }
              )
            }
          }

          // Like NONE, this sheet type renders nothing, because no event in this screen selects
          // it.
          PaymentMethodsScreenState.ModalSheetType.PRICE_BREAKDOWN -> Unit
        }
      },
      bottomSheetContent = {
        PaymentMethodsContent(
          modifier = Modifier.padding(paddingValues),
          uiState = uiState,
          onAction = viewModel::onAction,
          navigateToTerms = {
            onNavigation(PaymentMethodsNavigation.NavigateToWebview(false, it))
          }
        )
      },
      dragHandleType = CustomDragHandle.Hidden
    )
  }
}
