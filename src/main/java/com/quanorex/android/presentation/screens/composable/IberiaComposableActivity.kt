/*
 * Hosts the Compose UI and works out which screen it should open first. onCreate reads the launch
 * intent's extras and picks a NavDestination. It tries a JSON-encoded model first, then the plain
 * "startIn"/"navigateRoute" strings, and uses HomeRoute when neither gives an answer. Before
 * returning a destination, it copies that screen's payload into ParameterService. The chosen
 * destination and a single MapEvent handler go to IberiaComposableApp. Composables raise
 * MapEvents, and the handler sends each one to one of the injected navigators, passing this
 * activity as the context.
 */
package com.quanorex.android.presentation.screens.composable

import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import com.android.core.navigation.BottomNavItem
import com.android.core.navigation.CommonDestination.AirShuttleRoutes.AirShuttleCkiRoute
import com.android.core.navigation.CommonDestination.AirShuttleRoutes.AirShuttleRoute
import com.android.core.navigation.CommonDestination.BottomBarRoutes.HomeRoute
import com.android.core.navigation.CommonDestination.BottomBarRoutes.MoreRoute
import com.android.core.navigation.CommonDestination.BottomBarRoutes.MyTripsRoute
import com.android.core.navigation.CommonDestination.ManageMyBookingRoutes.InvoiceRequestRoute
import com.android.core.navigation.CommonDestination.SettingsRoutes.SettingsRoute
import com.android.core.navigation.MapEvent
import com.android.core.navigation.NavArgsKeys.AirShuttleCKIModel
import com.android.core.navigation.NavArgsKeys.AirShuttleInfo
import com.android.core.navigation.NavArgsKeys.AirShuttleTemporalRedirection
import com.android.core.navigation.NavArgsKeys.Flow
import com.android.core.navigation.NavArgsKeys.FlowId
import com.android.core.navigation.NavArgsKeys.InvoiceList
import com.android.core.navigation.NavArgsKeys.PriceBreakDown
import com.android.core.navigation.NavArgsKeys.SearchTripsModel
import com.android.core.navigation.NavArgsKeys.SettingsNotification
import com.android.core.navigation.NavDestination
import com.android.core.navigation.model.NavigationComposableModel
import com.android.core.utils.DynamicLinkUtils
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.connection.IConnectionManager
import com.quanorex.android.common.common.di.TabBarQualifier
import com.quanorex.android.common.common.navigation.AirShuttleNavigator
import com.quanorex.android.common.common.navigation.AppNavigator
import com.quanorex.android.common.common.navigation.InitialNavigator
import com.quanorex.android.common.common.navigation.PassengerNavigator
import com.quanorex.android.common.common.navigation.WebViewNavigator
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.extension.getBundleSize
import com.quanorex.android.common.common.wallet.WalletService
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalAnalyticsHelper
import com.quanorex.android.common.core_ui.utils.helpers.presentation.LocalConnectionManager
import com.quanorex.android.common.core_ui.utils.helpers.presentation.localParameterService
import com.quanorex.android.common.core_ui.utils.helpers.presentation.localWalletSevice
import com.quanorex.android.domain.core.remoteconfig.RemoteConfiguration
import com.quanorex.android.features.payment.navigation.PaymentNavDestinationComposableModel
import com.quanorex.android.presentation.navigation.getAirShuttleCKIModel
import com.quanorex.android.presentation.navigation.getAirShuttleInfo
import com.quanorex.android.presentation.navigation.getInvoiceRequestData
import com.quanorex.android.presentation.navigation.getSearchTripModel
import com.quanorex.android.presentation.navigation.saveExtraValuesToParameterService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

@AndroidEntryPoint(androidx.appcompat.app.AppCompatActivity::class)
class IberiaComposableActivity : Hilt_IberiaComposableActivity() {
    /**
     * The TabBarQualifier picks that qualified AppNavigator binding instead of the unqualified one
     * injected below. This instance handles bottom-bar items, the user area, voucher forms and
     * boarding passes.
     */
    @Inject
    @field:TabBarQualifier
    lateinit var appNavigator: AppNavigator

    @Inject
    lateinit var webViewNavigator: WebViewNavigator

    @Inject
    lateinit var passengerNavigator: PassengerNavigator

    @Inject
    lateinit var airShuttleNavigator: AirShuttleNavigator

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var analyticsManager: IBAnalyticsManagerInterface

    @Inject
    lateinit var initialNavigator: InitialNavigator

    @Inject
    lateinit var remoteConfiguration: RemoteConfiguration

    @Inject
    lateinit var parameterService: ParameterService

    @Inject
    lateinit var connectionManager: IConnectionManager

    @Inject
    lateinit var walletService: WalletService

    @Inject
    lateinit var dynamicLink: DynamicLinkUtils

    /**
     * Written inside the setContent block and read by IberiaComposableApp there. onPause
     * overwrites it with HomeRoute, and it keeps that value until the content block assigns it
     * again.
     */
    private lateinit var finalDestination: NavDestination

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The limit works out to 300 × 1024 = 307,200, as measured by getBundleSize. Above that,
        // everything is cleared, including the state super just wrote, so a recreated activity
        // gets an empty bundle.
        if (outState.getBundleSize() > 1024 * 300) {
            outState.clear()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            // Makes the four injected services available as composition locals to every composable
            // below, including IberiaComposableApp.
            CompositionLocalProvider(
                LocalAnalyticsHelper provides analyticsManager,
                localWalletSevice provides walletService,
                localParameterService provides parameterService,
                LocalConnectionManager provides connectionManager,
            ) {
                // The order of resolution matters. A decoded model wins over the string keys, and
                // HomeRoute is used only when nothing matches. For example, a model that decodes
                // to MyTripsRoute stores the search-trips payload and then returns MyTripsRoute.
                finalDestination =
                    if (intent.extras != null) { // Checks if Intent has extras
                        val navigateTo = getNavigationComposableModelDestination()
                        if (navigateTo != null) {
                            // Each branch stores its destination's payload in parameterService
                            // under the matching NavArgsKeys key. The target screen reads its
                            // input from there, not from the intent.
                            when (navigateTo) {
                                SettingsRoute -> {
                                    parameterService.saveValue(SettingsNotification.key, true)
                                }

                                MyTripsRoute -> {
                                    parameterService.saveValue(
                                        SearchTripsModel.key,
                                        intent.extras!!.getSearchTripModel(),
                                    )
                                }

                                InvoiceRequestRoute -> {
                                    val data = intent.extras!!.getInvoiceRequestData()
                                    // data is a pair. The first value is the flow, and the
                                    // nullable second value supplies flowId and invoiceList. When
                                    // the second value is null, null is stored under both keys.
                                    parameterService.saveValue(Flow.key, data.first)
                                    parameterService.saveValue(FlowId.key, data.second?.flowId)
                                    parameterService.saveValue(InvoiceList.key, data.second?.invoiceList)
                                }
                                else -> {
                                    // Any other decoded destination has the whole extras bundle
                                    // copied into parameterService by the shared helper.
                                    saveExtraValuesToParameterService(
                                        parameterService = parameterService,
                                        bundle = intent.extras!!,
                                    )
                                }
                            }
                            navigateTo
                        } else {
                            // Used only when no destination could be decoded. A missing or
                            // unrecognised "startIn" value falls back to HomeRoute. An app link
                            // names its screen under "navigateRoute" (its last path segment).
                            when (intent.extras!!.getString("startIn") ?: intent.extras!!.getString("navigateRoute")) {
                                "settings" -> SettingsRoute
                                "more" -> MoreRoute
                                "search_trips", "my-trips" -> MyTripsRoute
                                "airShuttle" -> {
                                    // The CKI model decides the screen. If it is present, the
                                    // redirection flag becomes 1 and the model is stored for
                                    // AirShuttleCkiRoute. If it is absent, the flag becomes 0 and
                                    // the shuttle info is stored for AirShuttleRoute.
                                    val airShuttleCKIModel = intent.extras!!.getAirShuttleCKIModel()
                                    if (airShuttleCKIModel != null) {
                                        parameterService.saveValue(AirShuttleTemporalRedirection.key, 1)
                                        parameterService.saveValue(AirShuttleCKIModel.key, airShuttleCKIModel)
                                        AirShuttleCkiRoute
                                    } else {
                                        parameterService.saveValue(AirShuttleTemporalRedirection.key, 0)
                                        parameterService.saveValue(AirShuttleInfo.key, intent.extras!!.getAirShuttleInfo())
                                        AirShuttleRoute
                                    }
                                }
                                else -> HomeRoute
                            }
                        }
                    } else { // If not, then navigates to HomeRoute by default.
                        HomeRoute
                    }

                // Because remember is keyed on this activity, the handler is built once per
                // activity instance and reused on recomposition. IberiaComposableApp therefore
                // always receives the same callback object.
                val onMapEvent: (MapEvent) -> Unit = remember(this) {
                    { mapEvent ->
                        when (mapEvent) {
                            is MapEvent.NavigateToDebugMenu -> {
                                initialNavigator.navigateToDebugMenu(this)
                            }

                            is MapEvent.NavigateToBookingSearchActivity -> {
                                // While initialization steps remain, a booking-search request
                                // continues the initial flow instead. Booking search opens only
                                // once the list is empty.
                                if (initialNavigator.initializationSteps.isNotEmpty()) {
                                    initialNavigator.navigateToNextStep(this)
                                } else {
                                    passengerNavigator.navigateToBookingSearchActivity(
                                        this,
                                        mapEvent.search,
                                        mapEvent.reset,
                                    )
                                }
                            }

                            MapEvent.NavigateToContactData -> passengerNavigator.navigateToContactData(this)

                            is MapEvent.NavigateToContinueInitialNavigationNextStep -> {
                                // The step named in the event is removed first, so it is gone from
                                // initializationSteps before navigateToNextStep chooses what comes
                                // next.
                                mapEvent.removeInitialization?.let {
                                    initialNavigator.removeInitializationStep(it)
                                }
                                initialNavigator.navigateToNextStep(this)
                            }

                            is MapEvent.NavigateToEditPassengerData -> {
                                passengerNavigator.navigateToEditData(this, mapEvent.data)
                            }

                            is MapEvent.NavigateToLoginFromBKI -> mapEvent.data?.let { passengerNavigator.navigateToLoginActivityFromBKI(this, it) }

                            is MapEvent.NavigateToNavigateToClassicItem -> {
                                // Only the Book and FlightStatus items lead anywhere from here.
                                // Any other bottom item is ignored.
                                when (mapEvent.data) {
                                    BottomNavItem.BookBottomItem -> appNavigator.navigateToBookingSearch(
                                        this,
                                    )

                                    BottomNavItem.FlightStatusBottomItem -> appNavigator.navigateToFlightStatus(this)

                                    else -> {}
                                }
                            }

                            is MapEvent.NavigateToPasses -> passengerNavigator.navigateToPasses(
                                this,
                                mapEvent.ancillariesSummaryModel,
                            )
                            is MapEvent.NavigateToPayment -> {
                                // The price breakdown is saved before navigating, so it is already
                                // in parameterService when the payment screen starts. If it is
                                // null, nothing is written.
                                mapEvent.priceBreakdownProvider?.let {
                                    parameterService.saveValue(
                                        PriceBreakDown.key,
                                        it,
                                    )
                                }
                                passengerNavigator.navigateToPaymentScreen(mapEvent.data, this)
                            }
                            is MapEvent.NavigateToWebView -> {
                                webViewNavigator.navigateToWebview(this, mapEvent.data)
                            }
                            is MapEvent.NavigateToUserArea -> {
                                appNavigator.navigateToUserArea(this)
                                // The user-area navigation is started first. This activity closes
                                // only when the event asks for it.
                                if (mapEvent.closeActivity) finish()
                            }

                            is MapEvent.NavigateToEditUserData -> appNavigator.navigateToEditUserData(this)
                            is MapEvent.NavigateToEditContactData -> appNavigator.navigateToEditContactData(this)
                            is MapEvent.NavigateBackToMMB -> finish()
                            MapEvent.NavigateToBoardingPasses -> appNavigator.navigateToBoardingPassesList(this)
                            MapEvent.NavigateToForgetPassword -> appNavigator.navigateToForgetPass(this)
                            MapEvent.NavigateToVoucherCombine -> appNavigator.navigateToVoucherMergeForm(this)
                            MapEvent.NavigateToVoucherSearch -> appNavigator.navigateToVoucherCheckForm(this)
                            is MapEvent.RedirectToLogin -> initialNavigator.navigateToRedirectLogin(
                                this,
                                mapEvent.launcher,
                            )
                        }
                    }
                }

                // Receives the resolved start screen and the shared event handler.
                // airShuttleNavigator is passed straight through for the air-shuttle screens.
                IberiaComposableApp(
                    destination = finalDestination,
                    airShuttleNavigator = airShuttleNavigator,
                    onActionEvent = onMapEvent,
                )
            }
        }

        // This runs after setContent, so the content root exists. With the flag set, Android
        // discards touches that arrive while another visible window covers this one.
        findViewById<View?>(android.R.id.content)?.apply {
            filterTouchesWhenObscured = true
        }
    }

    /**
     * Decodes the same "navigationComposableModel" string twice: as NavigationComposableModel
     * first, then as PaymentNavDestinationComposableModel. A parse exception, or a model with no
     * destination, falls through to the second attempt. It returns null when both attempts fail or
     * the key is missing.
     */
    private fun getNavigationComposableModelDestination(): NavDestination? {
        return intent.extras?.getString("navigationComposableModel")?.run {
            try {
                // The default Json configuration rejects unknown keys. A string shaped for the
                // payment model therefore throws here and is picked up by the second decode.
                Json.decodeFromString(
                    NavigationComposableModel.serializer().nullable,
                    this,
                )?.destination
            } catch (e: Exception) {
                null
            }
        }
            ?: intent.extras?.getString("navigationComposableModel")?.run {
                try {
                    Json.decodeFromString(
                        PaymentNavDestinationComposableModel.serializer().nullable,
                        this,
                    )?.destination
                } catch (e: Exception) {
                    null
                }
            }
    }

    /**
     * After any pause, the field holds HomeRoute instead of the destination taken from the intent.
     */
    override fun onPause() {
        super.onPause()
        finalDestination = HomeRoute
    }
}
