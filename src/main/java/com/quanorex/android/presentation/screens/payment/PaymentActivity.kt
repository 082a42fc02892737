/*
 * Reads the PaymentDataBridge extra and copies it into PaymentRootViewModel. It then composes
 * PaymentRootView, with analytics, parameter and connection services provided as composition
 * locals, and turns the view's callbacks into navigation. A 3DS or AFOP step is first stored in
 * pending3DS or pendingAFOP before the web screen is launched; the matching launcher callback
 * reads that field to resume the payment in the view model, handing it onPaid. onPaid sends the
 * purchase event, continues through onPaymentComplete with navController and calls putNewsLetters.
 * dataBridge must be set before setContent, because the composed callbacks read it.
 */
package com.quanorex.android.presentation.screens.payment

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.connection.IConnectionManager
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.common.core_ui.components.bottomsheets.ModalBottomSheetBase
import com.quanorex.android.common.core_ui.components.pricebreakdown.PriceBreakdownContent
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalAnalyticsHelper
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalConnectionManager
import com.quanorex.android.common.core_ui.utils.helpers.presentation.localParameterService
import com.quanorex.android.domain.common.entities.pricebreakdown.PriceBreakDownModel
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.domain.payment.entities.AFOP
import com.quanorex.android.domain.payment.entities.PaymentResult
import com.quanorex.android.domain.payment.entities.ThreeDS
import com.quanorex.android.features.payment.navigation.PaymentNavigator
import com.quanorex.android.presentation.screens.payment.confirmation.ConfirmationAction
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hosts the Compose payment screen. The starters put the PaymentDataBridge under "DATA_BRIDGE";
 * 3DS and AFOP steps run in the web screen and their results go back to the view model.
 */
@AndroidEntryPoint(androidx.appcompat.app.AppCompatActivity::class)
class PaymentActivity : Hilt_PaymentActivity() {
    @Inject
    lateinit var payment3DSHelper: Payment3DSHelper

    /**
     * Each screen this activity opens goes through a PaymentNavigator: this one directly, or the
     * helper's one for 3DS.
     */
    @Inject
    lateinit var paymentNavigator: PaymentNavigator

    @Inject
    lateinit var remoteConfiguration: RemoteConfiguration

    /**
     * Provided to the composed tree as composition locals in onCreate, together with
     * parameterService, which also supplies the breakdown provider in setupViewModel.
     */
    @Inject
    lateinit var analyticsManager: IBAnalyticsManagerInterface

    @Inject
    lateinit var connectionManager: IConnectionManager

    @Inject
    lateinit var parameterService: ParameterService

    /**
     * Created on first access in setupViewModel and scoped to this activity, so it outlives
     * configuration changes, unlike the plain fields below.
     */
    private val paymentRootViewModel: PaymentRootViewModel by viewModels()
    /**
     * Set in onCreate; the check-in, breakdown and confirmation callbacks read its flowType,
     * orderLocator and surnames.
     */
    private lateinit var dataBridge: PaymentDataBridge
    /**
     * rememberNavController gives back the same controller on recomposition, so this field stays
     * the graph PaymentRootView uses; onPaid passes it on.
     */
    private lateinit var navController: NavHostController
    /**
     * The 3DS step last sent to the web screen; the result callback takes its action type from it
     * and does nothing while it is null.
     */
    private var pending3DS: ThreeDS? = null
    private var pendingAFOP: AFOP? = null
    private var showPriceBreakdown by mutableStateOf(false)

    // Any result of the web screen retries with the action type of the 3DS step that started it.
    private val threeDSLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The result code and intent are not read. The view model gets null, then the step's
        // action type, for example threeDS2Challenge for a Challenge component or redirect when
        // there is no component, and onPaid and on3ds as callbacks.
        pending3DS?.let { threeDS ->
            paymentRootViewModel.onAdyenResult(null, payment3DSHelper.actionType(threeDS), ::onPaid, ::on3ds)
        }
    }

    // The AFOP payment may have completed whatever the web screen returns, so it is always polled.
    private val afopLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        pendingAFOP?.let { paymentRootViewModel.retryAFOPPay(it.paymentChoice, ::onPaid) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // A missing extra, or one of another type, makes this cast throw, so every starter must
        // supply the bridge; the String-only getter is deprecated on newer API levels.
        @Suppress("DEPRECATION")
        dataBridge = intent.getSerializableExtra("DATA_BRIDGE") as PaymentDataBridge
        // Filled before setContent so the first composition already sees the bridge's data.
        setupViewModel(dataBridge)
        setContent {
            CompositionLocalProvider(
                LocalAnalyticsHelper provides analyticsManager,
                localParameterService provides parameterService,
                LocalConnectionManager provides connectionManager,
            ) {
                navController = rememberNavController()
                // onShowOnHoldDialog and onBackPressed just finish the activity;
                // onCheckinPaymentFinished uses the bridge's flowType, while onCheckinNavigation
                // takes the value the view passes.
                PaymentRootView(
                    paymentRootViewModel = paymentRootViewModel,
                    navController = navController,
                    onShowPriceBreakdown = ::onShowPriceBreakdown,
                    onCheckinPaymentFinished = { paymentNavigator.navigateToDownloadBoardingPass(this, dataBridge.flowType) },
                    onPaymentFinished = ::onPaymentFinished,
                    on3ds = ::on3ds,
                    onAFOP = ::onAFOP,
                    onVoucherTermsNavigation = {
                        paymentNavigator.navigateToTermsAndConditions(this, getString(R.string.url_termsandconditions_voucher))
                    },
                    onConfirmationAction = ::onConfirmationAction,
                    onCheckinNavigation = { paymentNavigator.navigateToDownloadBoardingPass(this, it) },
                    onShowOnHoldDialog = ::finish,
                    onShowWebView = { paymentNavigator.navigateToWebview(this, it) },
                    onBackPressed = ::finish,
                    onBackToSearch = { paymentNavigator.navigateToBookingStart(this) },
                )
                // The breakdown the flow handed to the payment (its PriceBreakdownProvider), priced by the view model.
                val breakdown = paymentRootViewModel.uiState.value.priceBreakDownModel
                if (showPriceBreakdown && breakdown != null) {
                    IberiaTheme {
                        // skipPartiallyExpanded opens the sheet at full height; dismissing it
                        // clears the flag so the next request can show it again.
                        ModalBottomSheetBase(
                            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                            onDismissRequest = { showPriceBreakdown = false },
                        ) {
                            PriceBreakdownContent(breakdown, { showPriceBreakdown = false }, paymentRootViewModel::priceBreakdownDeleteEvent)
                        }
                    }
                }
            }
        }
    }

    /**
     * passengers is assigned as a property and everything else goes through setup, with
     * contactInfo split into phone, prefix, e-mail, names and phone type. A null breakdown becomes
     * PriceBreakDownModel.EMPTY in a new mutable state, and the breakdown provider comes from
     * parameterService under the PriceBreakDown key, not from the bridge.
     */
    private fun setupViewModel(bridge: PaymentDataBridge) = with(bridge) {
        paymentRootViewModel.passengers = passengers
        paymentRootViewModel.setup(
            flowId = flowId,
            paymentFlow = paymentFlow,
            orderItemIds = orderItemsIds,
            contactPhoneNum = contactInfo.phoneNum,
            contactPhonePrefix = contactInfo.phonePrefix,
            contactEmail = contactInfo.email,
            countryCode = country,
            departure = departure,
            arrival = arrival,
            isRoundTrip = isRoundTrip,
            onHoldOption = onHoldOption,
            isLargeFamilyDiscountSelected = isLargeFamilyDiscountSelected,
            firstPassengerName = contactInfo.name,
            firstPassengerSurname = contactInfo.surname,
            mayShowNavToStartDialog = mayShowNavToStartDialog,
            onBackToSearch = backToSearch,
            totalAvios = avios,
            secondLastName = contactInfo.secondSurname,
            outNewsletter = isOptedOutNewsletter,
            isRegisterFailed = isRegisterFailed,
            isFreeOnHoldOption = isFreeOnHold,
            redemptionAvios = redemptionAvios,
            priceBreakDownModel = mutableStateOf(priceBreakDownModel ?: PriceBreakDownModel.EMPTY),
            phoneType = contactInfo.phoneType,
            flightRatio = flightRatio,
            priceBreakdownProvider = parameterService.getValue(NavArgsKeys.PriceBreakDown.key),
            isBids = isBids,
            onHoldOptions = onHoldOptions,
            locator = orderLocator
        )
    }

    // A payment given its flow's price breakdown shows it over the payment; otherwise the breakdown screen of its flow opens.
    private fun onShowPriceBreakdown() {
        if (paymentRootViewModel.uiState.value.priceBreakDownModel != null) {
            showPriceBreakdown = true
        } else {
            paymentNavigator.navigateToPriceBreakdown(this, dataBridge.flowType)
        }
    }

    private fun on3ds(threeDS: ThreeDS) {
        // Stored before launching so the result callback knows the action type; since on3ds is
        // also handed to onAdyenResult, a further step raised there re-enters here and replaces
        // it.
        pending3DS = threeDS
        payment3DSHelper.navigateTo3DS(this, threeDSLauncher, threeDS)
    }

    private fun onAFOP(afop: AFOP) {
        pendingAFOP = afop
        paymentNavigator.navigateToAFOP(this, afopLauncher, afop.url)
    }

    // A payment finished after 3DS or AFOP continues as the form screens do with theirs.
    private fun onPaid(result: PaymentResult.Success) {
        // The purchase event goes out before onPaymentComplete navigates on, and putNewsLetters
        // runs last.
        paymentRootViewModel.sendPurchaseEvent(result.response)
        onPaymentComplete(
            navController = navController,
            result = result,
            paymentFlow = paymentRootViewModel.paymentFlow,
            checkinNavigation = { paymentNavigator.navigateToDownloadBoardingPass(this, dataBridge.flowType) },
            paymentNavigation = ::onPaymentFinished
        )
        paymentRootViewModel.putNewsLetters()
    }

    private fun onPaymentFinished(response: PaymentResult.Response) {
        // Only OrderChanged leads to a screen here, the confirmation with its changed order; any
        // other response leaves the activity as it is.
        if (response is PaymentResult.Response.OrderChanged) {
            paymentNavigator.navigateToConfirmationIberiaPay(this, response.changeOrderModel)
        }
    }

    private fun onConfirmationAction(action: ConfirmationAction) {
        // The order surname wins, then the contact's; with both null the MMB screen gets an empty
        // string.
        val surname = dataBridge.orderSurname ?: dataBridge.contactInfo.surname.orEmpty()
        when (action) {
            ConfirmationAction.GoHome -> paymentNavigator.navigateToHome(this)
            ConfirmationAction.GoBackToAncillaries -> finish()
            // GoTrips uses the bridge's order locator, whereas ShowBooking uses the locator the
            // action carries.
            ConfirmationAction.GoTrips -> paymentNavigator.navigateToMMB(this, dataBridge.orderLocator, surname)
            is ConfirmationAction.ShowBooking -> paymentNavigator.navigateToMMB(this, action.locator, surname)
            ConfirmationAction.NewSearch -> paymentNavigator.navigateToBookingStart(this)
            ConfirmationAction.GoRegister -> paymentNavigator.navigateToRegister(this)
        }
    }
}
