/*
 * Lets the user look up a booking by surname and locator, and lists their trips beneath the search
 * form. The values can come from intent extras or from a notification URL, and can start a search
 * straight away. onCreate picks a check-in or manage-booking SearchPresenter through a Hilt entry
 * point and attaches this activity as its view. The search form sits in a bottom sheet over a
 * Compose trips list. User actions go to the presenter, and the presenter calls back through the
 * SearchViewController overrides to update the form or open other screens.
 */
package com.quanorex.common.search.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics
import com.quanorex.android.R
import com.quanorex.android.common.Features
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.common.utils.StringUtils
import com.quanorex.android.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.databinding.ActivitySearchBinding
import com.quanorex.android.domain.common.entities.availability.AirShuttleCKIModel
import com.quanorex.android.domain.common.entities.availability.AirShuttleModel
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.checkin.PassengerFreeInformation
import com.quanorex.android.presentation.screens.composable.IberiaComposableActivity
import com.quanorex.android.presentation.screens.payment.PaymentActivity
import com.quanorex.android.presentation.screens.trips.TripsTabsView
import com.quanorex.android.presentation.screens.trips.TripsView
import com.quanorex.android.presentation.screens.trips.TripsViewModel
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.booking.search.ui.BookingSearchActivity
import com.quanorex.booking.upselling.logic.viewModels.FareWarningDialogViewModel
import com.quanorex.booking.upselling.ui.views.FareWarningDialogView
import com.quanorex.checkin.duplicatedSurname.ui.DuplicatedSurnameActivityStarter
import com.quanorex.checkin.ui.activities.LocatorTutorialActivity
import com.quanorex.common.search.logic.SearchPresenter
import com.quanorex.common.search.logic.viewmodel.SearchViewModel
import com.quanorex.common.search.ui.view.BookingSearchRecyclerAdapter
import com.quanorex.common.web.IberiaWebActivityStarter
import com.quanorex.core.androidUtils.Navigator
import com.quanorex.core.entities.Flow
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.utils.DynamicLinkHelper
import com.quanorex.trips.common.ui.TripsNavigator
import com.squareup.moshi.Moshi
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent
import java.io.Serializable
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class SearchActivity : Hilt_SearchActivity(), SearchViewController {

    private lateinit var binding: ActivitySearchBinding
    /**
     * Assigned only by selectPresenter. onCreate and onResume call it before any presenter use,
     * and the Compose callbacks read this field only when a trip action fires.
     */
    lateinit var presenter: SearchPresenter
    /**
     * Holds the Flow parsed from the "flow" extra, or null if the extra is missing or names no
     * Flow constant. selectPresenter sets it back to null for CHECKIN.
     */
    var flow: Flow? = null
    var surname: String? = null
    var locator: String? = null
    /**
     * When true and both surname and locator are known in onCreate, the search is submitted with
     * no tap.
     */
    var launchSearch = false
    var isLoading = false
    var isPullToRefresh = false

    @Inject lateinit var localizationUtils: LocalizationUtils

    private val tripsViewModel: TripsViewModel by viewModels()

    lateinit var adapter: BookingSearchRecyclerAdapter

    /**
     * Serializes check-in models to JSON strings so they can travel as intent extras.
     */
    @Inject lateinit var moshi: Moshi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // get the Uri from the notification url
        val uri =
            Uri.parse(
                (intent.extras?.get("urlFromNotification") as? String) ?: "",
            )

        // Flow.valueOf throws on an unknown name. Catching that turns a bad "flow" extra into
        // null, so the activity falls back to the manage-booking presenter instead of crashing.
        flow = intent.extras?.getString("flow")?.let {
            return@let try {
                Flow.valueOf(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
        surname = intent.extras?.getString("surname")
        locator = intent.extras?.getString("locator")
        // A missing "launch" extra means no automatic search.
        launchSearch = intent.extras?.getBoolean("launch") ?: false

        // If the notification URL has any query parameter, it overrides the extras and forces a
        // search. A parameter that is absent becomes null, for example a URL with "pnr" but no
        // "surname". Then the prefill check in onCreate fails and nothing is submitted.
        if (uri.queryParameterNames.isNotEmpty()) {
            surname = uri.getQueryParameter("surname")
            locator = uri.getQueryParameter("pnr")
            launchSearch = true
        }

        binding = setupBinding {
            ActivitySearchBinding.inflate(
                layoutInflater,
                it,
                true,
            )
        }
        showToolbarSeparator(false)

        // The listener runs on every layout pass. The peek height is the value getTabBarHeight
        // returns, cut to an Int, minus the drag handle's height. For example, 56.7 becomes 56,
        // and with a 20 px handle the peek height is 36 px.
        val bsbSearch = BottomSheetBehavior.from(binding.bottomSheetSearch)
        binding.dragPoints.container.viewTreeObserver.addOnGlobalLayoutListener {
            bsbSearch.peekHeight = getTabBarHeight().toInt() - binding.dragPoints.container.height
        }

        // One-shot listener: it unregisters itself inside its first callback, so later layout
        // passes don't run it again.
        binding.bottomSheetSearch.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                updateBookingsListHeight()
                binding.bottomSheetSearch.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        bsbSearch.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    updateBookingsListHeight()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                updateBookingsListHeight()
            }
        })

        // The sheet opens expanded, so the search form is visible at once.
        bsbSearch.state = BottomSheetBehavior.STATE_EXPANDED

        adapter = BookingSearchRecyclerAdapter(context = context)
        // Tapping the drag handle toggles between expanded and collapsed. Any other state, such as
        // dragging or settling, is left alone.
        binding.dragPoints.container.setOnClickListener {
            when (bsbSearch.state) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    bsbSearch.state = BottomSheetBehavior.STATE_COLLAPSED
                }

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    bsbSearch.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        binding.tripsComposeView.visibility = View.VISIBLE
        // Ties disposal of the composition to the lifecycle of the view tree that hosts it.
        binding.tripsComposeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        binding.tripsComposeView.setContent {
            IberiaTheme {
                // A feature flag picks the single-list or the tabbed trips view. Both get the same
                // callbacks, and both view-details and solve-issues open the booking. The lambda
                // parameters locator and surname shadow the activity fields of the same names.
                if (!Features.CHANGE_MY_TRIPS) TripsView(
                    modifier = Modifier.fillMaxSize().padding(
                        horizontal = spacingRegular,
                    ),
                    onCheckInClick = { locator, surname ->
                        presenter.navigateToCheckin(locator = locator, surname = surname)
                    },
                    onViewDetailsClick = { locator, surname ->
                        presenter.navigateToBooking(
                            locator = locator,
                            surname = surname,
                        )
                    },
                    onSolveIssuesClick = { locator, surname ->
                        presenter.navigateToBooking(
                            locator = locator,
                            surname = surname,
                        )
                    },
                    onConfirmBookingClick = { locator, surname ->
                        presenter.navigateToConfirmOnHold(
                            locator = locator,
                            surname = surname,
                        )
                    },
                    onShareTripClick = { locator, surname ->
                        retrieveInfoToShare(locator, surname)
                    },
                    onDeleteTripClick = {
                        presenter.onRemoveClicked(it)
                    },
                ) else TripsTabsView(
                    modifier = Modifier.fillMaxSize().padding(
                        horizontal = spacingRegular,
                    ),
                    onCheckInClick = { locator, surname ->
                        presenter.navigateToCheckin(locator = locator, surname = surname)
                    },
                    onViewDetailsClick = { locator, surname ->
                        presenter.navigateToBooking(
                            locator = locator,
                            surname = surname,
                        )
                    },
                    onSolveIssuesClick = { locator, surname ->
                        presenter.navigateToBooking(
                            locator = locator,
                            surname = surname,
                        )
                    },
                    onConfirmBookingClick = { locator, surname ->
                        presenter.navigateToConfirmOnHold(
                            locator = locator,
                            surname = surname,
                        )
                    },
                    onShareTripClick = { locator, surname ->
                        retrieveInfoToShare(locator, surname)
                    },
                    onDeleteTripClick = {
                        presenter.onRemoveClicked(it)
                    },
                )
            }
        }

        // The presenter must exist before onAttach and before the field updates below, which all
        // go through it.
        selectPresenter()
        presenter.onAttach(this)

        // The form is prefilled only when both values are present. The search is then submitted
        // only if launchSearch is set.
        if (surname != null && locator != null) {
            presenter.onFieldUpdated(SearchViewController.Id.SURNAME, surname!!)
            presenter.onFieldUpdated(SearchViewController.Id.LOCATOR, locator!!)
            if (launchSearch) presenter.onSubmit()
        }
        // Text-change listeners are registered after the prefill above.
        setListeners()

        // For the EXTRA flow with both values known, the booking screen opens directly. This runs
        // after any submit already triggered above.
        if (flow == Flow.EXTRA && locator != null && surname != null) {
            presenter.navigateToBooking(locator = locator!!, surname = surname!!)
        }
    }

    private fun selectPresenter() {
        // Both presenters come from the activity component through PresenterEntryPoint, so no
        // field injection is needed for them.
        val entryPoint = EntryPointAccessors.fromActivity(
            this,
            PresenterEntryPoint::class.java,
        )
        presenter = if (flow == Flow.CHECKIN) {
            // Clearing flow means any later call here returns the MMB presenter.
            // showShareSelector then also builds the MMB share url.
            flow = null
            entryPoint.ckiSearchPresenter()
        } else {
            entryPoint.mmbSearchPresenter()
        }
    }

    private fun updateBookingsListHeight() {
        with(binding) {}
    }

    private fun setListeners() {
        // The surname goes through surnameCorrection before it is stored and sent to the
        // presenter. The locator is forwarded exactly as typed.
        binding.searchSurnameField.onTextChange {
            val surnameCorrected = with(StringUtils) { it.surnameCorrection() }
            surname = surnameCorrected
            presenter.onFieldUpdated(SearchViewController.Id.SURNAME, surnameCorrected)
        }
        binding.searchLocatorField.onTextChange {
            presenter.onFieldUpdated(SearchViewController.Id.LOCATOR, it)
            locator = it
        }
        binding.searchLocatorField.setExtraIcon(R.drawable.ic_help)
        binding.searchLocatorField.onExtraIconClicked {
            Navigator.startActivity(this, LocatorTutorialActivity::class.java)
        }
        binding.searchSubmit.setOnClickListener {
            presenter.onSubmit()
        }
    }

    /**
     * Serializes the check-in model with Moshi into the "bookingInfo" extra, and the passenger
     * information into an extra only when it is non-null. A null check-in model shows an error
     * instead of navigating.
     */
    private fun goToIberiaComposableApp(
        checkInInfoModel: CheckInInfoModel?,
        passengerFreeInformation: PassengerFreeInformation?,
        waitingListError: Boolean,
    ) {
        if (checkInInfoModel != null) {
            val intent = Intent(
                this,
                IberiaComposableActivity::class.java,
            ).apply {
                putExtra("startIn", "checkIn")
                putExtra(
                    "bookingInfo",
                    moshi.adapter(CheckInInfoModel::class.java)
                        .toJson(checkInInfoModel),
                )
                putExtra("waitingListError", waitingListError)

                if (passengerFreeInformation != null) {
                    putExtra(
                        "passengerFreeInformation",
                        moshi.adapter(PassengerFreeInformation::class.java)
                            .toJson(passengerFreeInformation),
                    )
                }
            }
            startActivity(intent)
        } else {
            showError()
        }
    }

    /** SECTION: SearchViewController */
    override fun update(viewModel: SearchViewModel) {
        // Called by the presenter. It copies the loading flag, then rebinds the title, both fields
        // and the submit button from one view model.
        isLoading = viewModel.showLoading

        setTitle(viewModel.title)

        binding.searchSurnameField.update(viewModel.surname)
        binding.searchLocatorField.update(viewModel.locator)
        binding.searchSubmit.update(viewModel.submitButton)
    }

    /**
     * The presenter takes surname first and locator second, so the argument order is swapped here.
     */
    fun retrieveInfoToShare(locator: String, surname: String) {
        presenter.retrieveImportOrder(surname, locator)
    }

    override fun showShareSelector(
        retrieveOrderResponse: RetrieveOrderResponse,
        locator: String,
        surname: String,
    ) {
        // Picks the share template by flow and fills its placeholders with URI-encoded values. For
        // example, the locator "AB C12" is inserted as "AB%20C12".
        val url: String = if (flow == Flow.CHECKIN) {
            localizationUtils.get(R.string.url_share_cki)
                .replace("{{locator}}", Uri.encode(locator))
                .replace("{{surname}}", Uri.encode(surname))
        } else {
            localizationUtils.get(R.string.url_share_mmb)
                .replace("{{locator}}", Uri.encode(locator))
                .replace("{{surname}}", Uri.encode(surname))
        }

        // The presenter builds the share text from the retrieved order, and the helper builds the
        // dynamic link from the url and that text.
        val text = presenter.createTextToShare(retrieveOrderResponse)
        DynamicLinkHelper.dynamicSearchFlights(this, url, text)
    }

    override fun navigateToFlightChanges() {
        TripsNavigator.navigateToFlightChanges(this)
    }

    override fun showConsentRequiredDialog(dialogViewModel: FareWarningDialogViewModel, onAccept: () -> Unit) {
        // The dialog is shown before it is bound. Accepting dismisses it and then runs onAccept.
        // Closing it any other way never calls onAccept.
        val dialog = FareWarningDialogView(this)
        dialog.show()
        dialog.bind(dialogViewModel)
        dialog.onAcceptClick {
            dialog.dismiss()
            onAccept.invoke()
        }
    }

    override fun navigateToDuplicateSurname(errorMessage: String, surname: String, checkinId: String) {
        // The starter takes checkinId first, then the error message, then the surname.
        DuplicatedSurnameActivityStarter.start(
            this,
            checkinId,
            errorMessage,
            surname,
        )
    }

    override fun navigateToCheckin(
        checkInInfoModel: CheckInInfoModel?,
        passengerFreeInformation: PassengerFreeInformation?,
        waitingListError: Boolean,
    ) {
        // Delegates to the helper, which shows an error if the check-in model is null.
        goToIberiaComposableApp(checkInInfoModel, passengerFreeInformation, waitingListError)
    }

    override fun navigateToCheckinAirShuttle() {
        Navigator.navigateToAirShuttleCKIResults(this)
    }

    override fun navigateToCheckinAirShuttle(airShuttleCKI: AirShuttleCKIModel) {
        Navigator.navigateToAirShuttleCKI(this, airShuttleCKI)
    }

    override fun navigateToMMB() {
        TripsNavigator.navigateToMMB(this)
    }

    override fun navigateToMMBOnHold() {
        TripsNavigator.navigateToOnHold(this)
    }

    override fun navigateToMMBWeb(url: String) {
        IberiaWebActivityStarter.start(this, url)
    }

    override fun navigateToMMBAirShuttle() {
        Navigator.navigateToAirShuttleTripsResults(this)
    }

    override fun navigateToMMBAirShuttle(airShuttle: AirShuttleModel) {
        Navigator.navigateToAirShuttleTripsResults(this, airShuttle)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Returning true makes the options menu visible after the logged-user info is added to it.
        setLoggedUserInfo(menu, loggedUserInfo, true)
        return true
    }

    override fun onLoginButtonClicked(): Boolean {
        // The presenter hears about the login click only when the base class reports it handled
        // it. This override always returns true.
        if (super.onLoginButtonClicked()) {
            presenter.onLoginButtonClick()
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Resolves the presenter through the entry point only if it is not yet set, then
        // reattaches this view and reloads trips.
        if (!::presenter.isInitialized) selectPresenter()
        // onReattach also runs on the first resume, right after onAttach in onCreate.
        presenter.onReattach(this)
        reloadTrips()
    }

    override fun onBackPressed() {
        // Back opens the booking search screen instead of the default finish.
        transitionToActivity(BookingSearchActivity::class.java)
    }

    // region -- LHR Alert
    override fun showLondonAirportInAppMessage() {
        // Logs an analytics event with no parameters. Nothing is shown on screen.
        FirebaseAnalytics.getInstance(this).logEvent("LHR_ALERT_EVENT", null)
    }
    // endregion

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    override fun reloadTrips() {
        // Reloads through the activity-scoped TripsViewModel, so onResume refreshes the list each
        // time the screen comes back.
        tripsViewModel.reloadTrips()
    }

    override fun navigateToPaymentScreen(paymentDataBridge: PaymentDataBridge) {
        val intent = Intent(this, PaymentActivity::class.java).apply {
            // The bridge is put in the intent as a Serializable extra under "DATA_BRIDGE".
            putExtra("DATA_BRIDGE", paymentDataBridge as Serializable)
        }
        startActivity(intent)
    }

    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface PresenterEntryPoint {
        fun ckiSearchPresenter(): SearchPresenter
        fun mmbSearchPresenter(): SearchPresenter
    }
}
