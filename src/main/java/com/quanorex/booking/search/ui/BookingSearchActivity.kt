/*
 * Runs the flight search form as a passive view for BookingSearchPresenter. Widget listeners pass
 * user input to the presenter through onViewChanged with a BookingSearchViewController.Id. The
 * presenter calls back into update, the show/hide overlay methods and the navigate methods. Launch
 * extras are parsed once in onCreate to preload the presenter before the listeners are wired. The
 * private State value records which overlay is open, and switchState, the back handlers and the
 * options menu all read it. Results are handed on by saving a screen model in ParameterService and
 * starting IberiaComposableActivity with a route extra, while return trips from login or register
 * are resolved in onResume through flags.
 */
package com.quanorex.booking.search.ui

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.NavArgsKeys
import com.android.core.navigation.putNavigationComposableExtra
import com.quanorex.android.R
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.navigation.InitialNavigator
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.button.ActionRowCard
import com.quanorex.android.common.core_ui.components.dialog.FullScreenPicker
import com.quanorex.android.common.core_ui.components.dialog.FullScreenPickerModel
import com.quanorex.android.common.core_ui.components.dialog.OptionItem
import com.quanorex.android.common.core_ui.components.emptystate.EmptyStateContent
import com.quanorex.android.common.core_ui.components.emptystate.EmptyStateModel
import com.quanorex.android.common.core_ui.components.text.ClickableTextData
import com.quanorex.android.common.core_ui.components.text.CustomClickableText
import com.quanorex.android.common.core_ui.model.AvailabilityScreenModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMinimum
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.dimenTiny
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.databinding.ActivityBookingSearchBinding
import com.quanorex.android.domain.booking.availability.entities.ItineraryCalendarRibbonModel
import com.quanorex.android.domain.booking.availability.entities.ItineraryRequest
import com.quanorex.android.domain.common.entities.availability.Availability
import com.quanorex.android.domain.common.entities.availability.AvailabilityResult
import com.quanorex.android.domain.common.entities.availability.AvailabilityRibbonModel
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionAvailabilityModel
import com.quanorex.android.domain.common.entities.availability.redemption.RedemptionCalendarResponseModel
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareRequest
import com.quanorex.android.domain.common.entities.initialization.Initialization
import com.quanorex.android.domain.common.entities.market.BookingMarket
import com.quanorex.android.features.booking.features.booking.ItineraryAvailabilityScreenModel
import com.quanorex.android.presentation.screens.booking.models.RedemptionScreenModel
import com.quanorex.android.presentation.screens.composable.IberiaComposableActivity
import com.quanorex.android.presentation.screens.member.PartnerSelectionBottomSheetDialog
import com.quanorex.android.presentation.screens.member.model.PartnerUiModel
import com.quanorex.booking.search.logic.BookingSearchPresenter
import com.quanorex.booking.search.logic.entities.City
import com.quanorex.booking.search.logic.entities.DateSelection
import com.quanorex.booking.search.logic.entities.MarketOption
import com.quanorex.booking.search.logic.entities.TripType
import com.quanorex.booking.search.logic.viewModels.BookingSearchViewModel
import com.quanorex.booking.search.logic.viewModels.DatePickerViewModel
import com.quanorex.booking.search.logic.viewModels.RecentSearchViewModel
import com.quanorex.booking.search.logic.viewModels.SelectedPassengerViewModel
import com.quanorex.booking.search.ui.composables.FullScreenWhiteDialog
import com.quanorex.booking.search.ui.helpers.TransitionImageHelper
import com.quanorex.booking.search.ui.views.AirShuttleCheckboxField
import com.quanorex.common.picker.PickerForAirportActivity
import com.quanorex.common.picker.PickerForAirportActivityStarter
import com.quanorex.core.models.PickerForAirportSelectable
import com.quanorex.core.models.PickerForAirportSelectableBase
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.callbacks.DialogListener
import com.quanorex.core.ui.callbacks.DialogLoginForAviosListener
import com.quanorex.core.ui.dialogs.IberiaAviosInfoFragment
import com.quanorex.core.ui.dialogs.IberiaDialog
import com.quanorex.core.ui.dialogs.IberiaLoginForAviosFragment
import com.quanorex.core.ui.dialogs.IberiaLoginForAviosModel
import com.quanorex.core.ui.viewModels.CheckboxFieldViewModel
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.viewModels.PickerFieldViewModel
import com.quanorex.core.ui.viewModels.builders.DialogViewModelBuilder
import com.quanorex.core.utils.AndroidUtils
import dagger.hilt.android.AndroidEntryPoint
import org.joda.time.LocalDate
import javax.inject.Inject

/**
 * The base class is named in the annotation and reached through Hilt_BookingSearchActivity.
 * Injected fields such as ibAnalyticsManager can be used only after super.onCreate has run, which
 * is why onCreate calls super first.
 */
@AndroidEntryPoint(BaseActivity::class)
class BookingSearchActivity : Hilt_BookingSearchActivity(), BookingSearchViewController, DialogListener, DialogLoginForAviosListener {

    /**
     * Both values equal string literals read elsewhere in this class. "AVIOS" is the fallback
     * extra in getDataFromIntent, and "RESUME_AVIOS" is checked and removed in onResume, so a
     * value changed here must change there too.
     */
    companion object {
        const val AVIOS_INTENT = "AVIOS"
        const val RESUME_FOR_AVIOS_INTENT = "RESUME_AVIOS"
    }

    /**
     * Names the overlay or mode shown over the form. switchState maps each value to toolbar icon,
     * colour, separator, tab bar and title. onBackPressed and onBackIconClicked branch on it, and
     * onCreateOptionsMenu fills the menu only in NONE.
     */
    enum class State {
        SHOWING_DATE_SELECTION,
        SHOWING_CITY_PICKER,
        NONE,
        SHOWING_RECENT_SEARCHES,
        SHOWING_PASSENGERS_PICKER,
        SHOWING_LOADING_TRANSITION,
        SHOWING_LARGE_FAMILY_PICKER,
        SHOWING_RESIDENT_PICKER,
        SHOWING_CURRENCY_PICKER
    }

    /**
     * Assigned in onCreate by setupBinding. Every listener, show and hide method reads it, so none
     * of them may run before onCreate has set it.
     */
    private lateinit var binding: ActivityBookingSearchBinding
    /**
     * Set only from the "search" extra in getDataFromIntent. setListeners reads it afterwards to
     * submit the search at once, so it is used only because onCreate parses the intent before
     * wiring listeners.
     */
    private var shouldSearch = false
    /**
     * Set by the registerForLoginResult callback for any result of the CUG login screen. Cleared
     * in onResume right after the presenter repeats the search in CUG context, so each login
     * return triggers at most one search.
     */
    private var throwAvailabilityWhenCameBackFromLogin = false

    /**
     * Injected as a nullable field. Every call in this class goes through ?. and silently does
     * nothing while it is null, and the many `?: false` and `?: 0` fallbacks supply the values
     * used in that case.
     */
    @Inject
    @JvmField
    var presenter: BookingSearchPresenter? = null

    @Inject
    lateinit var initialNavigator: InitialNavigator

    @Inject
    lateinit var parameterService: ParameterService

    @Inject
    lateinit var ibAnalyticsManager: IBAnalyticsManagerInterface

    /**
     * Created in onCreate around rootView. It drives the loading transition that
     * showAvailabilityLoading starts and that hideLoading and onResume(false) stop.
     */
    private var transitionImageHelper: TransitionImageHelper? = null
    /**
     * Copied from isAviosFlow at the end of getDataFromIntent and passed to
     * presenter.onAviosChecked there. Later toggles of the switch go straight to the presenter and
     * do not update this field.
     */
    private var useAvios = false
    /**
     * Set to true by onLogin and navigateToRegister just before they open the login or register
     * screen. onResume consumes it to ask the presenter for onReturnAviosChecked instead of
     * toggleSwitchLoggedOutUser.
     */
    private var onResumeForAvios = false
    /**
     * Only navigateToRegister assigns it, from the presenter's zero check. onResume passes it to
     * onReturnAviosChecked, so its value survives across the round trip to the register screen.
     */
    private var checkOnlyIfSuccessful = false

    /**
     * Runs on every resume. Either the pending-return flag or the "RESUME_AVIOS" extra selects the
     * avios return path; otherwise the presenter updates the switch for a logged-out user. The CUG
     * search check is independent of both and can run in the same resume.
     */
    override fun onResume() {
        super.onResume()
        // solicitar balance avios si viene del login
        if (onResumeForAvios || intent.getBooleanExtra("RESUME_AVIOS", false)) {
            // Both markers are cleared before the presenter call so that a later resume with
            // nothing pending falls into the logged-out branch instead of repeating the return
            // check.
            onResumeForAvios = false
            intent.removeExtra("RESUME_AVIOS")
            presenter?.onReturnAviosChecked(checkOnlyIfSuccessful)
        } else {
            presenter?.toggleSwitchLoggedOutUser()
        }

        // Activity results are delivered before onResume, so a flag set by registerForLoginResult
        // is already true here when the CUG login screen closes.
        if (throwAvailabilityWhenCameBackFromLogin) {
            presenter?.performSearchAfterLoginScreenInCugContext()
            throwAvailabilityWhenCameBackFromLogin = false
        }
    }

    /**
     * The order matters: binding first, then the helper that needs rootView, then presenter
     * attachment with or without intent data, then the NONE state, then listeners. setListeners
     * reads shouldSearch, which getDataFromIntent sets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The inflated layout is attached to the container that setupBinding supplies (the `true`
        // argument), and the returned binding is kept for the whole activity.
        binding = setupBinding {
            ActivityBookingSearchBinding.inflate(layoutInflater, it, true)
        }
        transitionImageHelper = TransitionImageHelper(this, rootView)
        ibAnalyticsManager.sendEventWithOutParams("DEV_searchScreen")
        showTabBar()
        // getDataFromIntent returns Unit, so the let block never yields null. onAttach on the
        // right of ?: therefore runs only when the intent has no extras at all, and
        // getDataFromIntent calls onAttach itself.
        intent.extras?.let {
            // launched with search parameters in the extras
            getDataFromIntent()
        } ?: presenter?.onAttach(this)
        // Puts the toolbar, title and tab bar into the base form state even when nothing was
        // opened, and hides the keyboard.
        switchState(State.NONE)
        setListeners()
    }

    /**
     * Starts as NONE and changes only in switchState, which assigns it after updating the toolbar
     * and title.
     */
    private var currentState = State.NONE

    /**
     * Reads the launch extras, turns text counts and date parts into numbers, and then attaches
     * and preloads the presenter. A "code" extra takes the CUG branch, which preloads only
     * destination and origin. Any other launch takes the branch that preloads full search data and
     * sets the trip type. Avios use, the promo code and the final onAviosChecked apply to both
     * branches.
     */
    fun getDataFromIntent() {
        with(intent) {
            val from = getStringExtra("FROM")
            val cityFromParam = getStringExtra("BEGIN_CITY_01")
            val cityToParam = getStringExtra("END_CITY_01")
            val tripTypeParam = getStringExtra("TRIP_TYPE")
            val beginDay = getStringExtra("BEGIN_DAY_01")
            val beginMonth = getStringExtra("BEGIN_MONTH_01")
            val beginYear = getStringExtra("BEGIN_YEAR_01")
            val endDay = getStringExtra("END_DAY_01")
            val endMonth = getStringExtra("END_MONTH_01")
            val endYear = getStringExtra("END_YEAR_01")
            // An absent or empty ADT extra counts as one adult, so a link that gives only a
            // destination still yields a search with one passenger.
            val adu = getStringExtra("ADT").orEmpty().ifEmpty { "1" }
            val chd = getStringExtra("CHD")
            val inf = getStringExtra("INF")
            val yth = getStringExtra("YTH")
            val tcd = getStringExtra("TCD")
            val resTypeStr = getStringExtra("residentCode") ?: ""

            val largeFamTypeStr = getStringExtra("familianumerosa") ?: ""
            val cugCode = getStringExtra("PROMO-CODE")
            var isAviosFlow = false
            var positionFromScreen: LocalDate? = null
            var positionToScreen: LocalDate? = null

            val analyticBridge = getBooleanExtra("ANALYTIC_BRIDGE", false)

            // Precedence: an explicit "payWithAvios" extra wins, then "AVIOS", then the
            // presenter's current useAvios. With no presenter and neither extra the flow is not an
            // avios one. The presenter is read here before onAttach is called below.
            val payWithAvios = when {
                hasExtra("payWithAvios") -> getBooleanExtra("payWithAvios", false)
                hasExtra("AVIOS") -> getBooleanExtra("AVIOS", false)
                else -> presenter?.useAvios ?: false
            }
            isAviosFlow = payWithAvios

            // The departure date is built only when all three parts are present. Any non-numeric
            // part or impossible date makes the constructor or toInt throw, the exception is
            // swallowed, and positionFromScreen stays null.
            if (beginDay != null && beginMonth != null && beginYear != null) {
                try {
                    val day = beginDay.toInt()
                    // Only the last two characters of the month are parsed. "7" gives 7, "07"
                    // gives 7, and a longer value ending in "12" gives 12.
                    val month = beginMonth.takeLast(2).toInt()
                    val year = beginYear.toInt()
                    positionFromScreen = LocalDate(year, month, day)
                } catch (e: Exception) {
                }
            }
            // The return date follows the same rules as the departure date. A null result here
            // also forces the trip type to ONE_WAY further down.
            if (endYear != null && endMonth != null && endDay != null) {
                try {
                    val year = endYear.toInt()
                    val month = endMonth.takeLast(2).toInt()
                    val day = endDay.toInt()
                    positionToScreen = LocalDate(year, month, day)
                } catch (e: Exception) {
                }
            }
            // TCD and YTH passengers are folded into the adult count. With ADT "2", YTH "1" and no
            // TCD this gives 2 + 1 + 0 = 3; a value such as "x" counts as 0.
            val adt = handleParam(adu) + handleParam(tcd) + handleParam(yth)
            val chld = handleParam(chd)
            val infValue = handleParam(inf)

            // analytics: FROM
            presenter?.setFlowtype(analyticBridge, from)
            // Attaching here, after setFlowtype and before any preload call, means the presenter
            // already holds this view when the preload methods below call back into it.
            presenter?.onAttach(this@BookingSearchActivity)
            when {
                hasExtra("code") -> {
                    presenter?.showCugDiscountAlert()

                    // From "HOME" only the destination is set and no location is requested. Any
                    // other source asks for the device location. Both callbacks preload with the
                    // same destination, and the failure callback passes a null location.
                    when {
                        from == "HOME" -> {
                            presenter?.setBookingSearchStateWithOnlyDestination(cityToParam)
                        }
                        else -> AndroidUtils.getLocation(
                            this@BookingSearchActivity,
                            { location: Location? -> presenter?.preloadOriginAndDestination(cityToParam, location, from) },
                            { presenter?.preloadOriginAndDestination(cityToParam, null, from) }
                        )
                    }
                }
                else -> {
                    presenter?.let {
                        val ibGroup = getStringExtra("IB_GROUP")

                        // With a "search" extra its boolean decides and is also stored in
                        // shouldSearch for setListeners. Otherwise a source other than
                        // "flight-search" starts the search only when FROM is null or empty. For
                        // example, FROM "HOME" gives false and no FROM gives true.
                        val startSearch = when {
                            hasExtra("search") -> getBooleanExtra("search", false).also { search ->
                                shouldSearch = search
                            }
                            // this activity was launched from a dynamic link
                            from != "flight-search" -> from.isNullOrEmpty()
                            else -> false
                        }

                        // Runs only when the presenter is present. The parsed dates may be null,
                        // and the passenger counts have already fallen back to 0, or to 1 adult.
                        it.preloadDynamicLinkData(
                            cityFromParam,
                            cityToParam,
                            positionFromScreen,
                            positionToScreen,
                            adt,
                            chld,
                            infValue,
                            resTypeStr,
                            largeFamTypeStr,
                            ibGroup,
                            startSearch
                        )
                    }
                    // ROUND_TRIP is chosen only when a return date was parsed and TRIP_TYPE parses
                    // to ROUND_TRIP.type. A missing, non-numeric or other TRIP_TYPE, or a missing
                    // return date, gives ONE_WAY.
                    presenter?.onViewChanged(
                        BookingSearchViewController.Id.TRIP_TYPE,
                        if (positionToScreen != null &&
                            tripTypeParam?.toIntOrNull() == TripType.ROUND_TRIP.type
                        ) {
                            TripType.ROUND_TRIP
                        } else {
                            TripType.ONE_WAY
                        }
                    )
                }
            }
            // Stored for later reads and also sent to the presenter below, after all preloading,
            // so the avios choice is applied on top of the preloaded search.
            useAvios = isAviosFlow
            // A "PROMO-CODE" extra is applied after both branches, so the CUG branch and the
            // normal branch can both carry a discount code.
            if (cugCode != null) {
                presenter?.setCugDiscount(cugCode)
            }

            // always call
            presenter?.onAviosChecked(useAvios)
        }
    }

    /**
     * Shows a single-button info dialog. The presenter decides when a promo code counts as saved.
     */
    override fun showPromoCodeDialog() {
        IberiaDialog.showDialog(
            this@BookingSearchActivity,
            DialogViewModelBuilder.with(this@BookingSearchActivity)
                .setTitle(getString(R.string.alert_title_info))
                .setMessage(getString(R.string.alert_notification_promo_code_saved))
                .setPositiveButtonText(getString(R.string.button_accept))
                .build()
        )
    }

    /**
     * Converts an optional numeric extra to a count. Both null and a non-integer string give 0, so
     * the additions in getDataFromIntent never fail. For example, "3" gives 3 and "3a" gives 0.
     */
    private fun handleParam(paramIn: String?): Int {
        return paramIn?.let {
            try {
                paramIn.toInt()
            } catch (nfe: NumberFormatException) {
                0
            }
        } ?: 0
    }

    /**
     * The base class variant with a firstLaunch flag. On a later resume the presenter is
     * reattached, any loading transition is stopped, and every overlay is closed. Each hide method
     * checks visibility first and ends in switchState(NONE), so the screen always comes back to
     * the bare form.
     */
    override fun onResume(firstLaunch: Boolean) {
        super.onResume(firstLaunch)
        if (!firstLaunch) {
            presenter?.onReattach(this)
            transitionImageHelper?.hideLoadingTransition()
            switchState(State.NONE)
            hideCurrencyPickerView()
            hideRecentSearchesView()
            hideDateSelectionView(false)
            hideLargeFamilyPickerView()
            hidePassengerSelectionView()
            hideResidentPickerView()
        }
    }

    /**
     * Wires every widget to the presenter. Most listeners only forward an Id and a value to
     * onViewChanged. Those that close a picker also reset the state to NONE. The final
     * shouldSearch check submits the search that the launch extras asked for.
     */
    private fun setListeners() {
        binding.aviosInfo.setOnClickListener {
            val dialog = IberiaAviosInfoFragment()
            val arg = Bundle()
            arg.putInt("avios", presenter?.getUserAvios() ?: 0)
            dialog.arguments = arg
            dialog.show(supportFragmentManager, "IberiaAviosInfoFragment")
        }
        // This also fires when code sets isChecked, in update, onAviosCkecked or onDismiss, and
        // the value changes. Those programmatic changes therefore reach presenter.onAviosChecked
        // as well.
        binding.aviosSwitch.setOnCheckedChangeListener { _, checked ->
            presenter?.onAviosChecked(checked)
        }
        binding.citySelectionView.onArrivalCityClick { presenter?.onArrivalCityClick() }
        binding.citySelectionView.onDepartureCityClick { presenter?.onDepartureCityClick() }
        // The switch icon is rotated by -180 degrees before the presenter swaps origin and
        // destination.
        binding.citySelectionView.onCitySwitchClick {
            AndroidUtils.rotate(it, -180f)
            presenter?.onCitySelectionSwitchClick()
        }
        binding.dateSelectionView.onDateSelected {
            presenter?.onViewChanged(BookingSearchViewController.Id.DATE, it)
        }
        // The presenter confirms the dates first, and then the calendar is slid away without a
        // pending return selection, and the state goes back to NONE.
        binding.dateSelectionView.binding.confirmDateSelection.setOnClickListener {
            presenter?.onConfirmDateSelection()
            hideDateSelectionView(false)
            switchState(State.NONE)
        }
        binding.tripSelectionView.onTripTypeUpdated {
            presenter?.onViewChanged(BookingSearchViewController.Id.TRIP_TYPE, it)
        }
        binding.searchDateView.setOnClickListener { presenter?.onDateViewClick() }
        binding.submitButton.setOnClickListener { presenter?.onSubmit() }
        binding.passengersLabelView.setOnClickListener { presenter?.onPassengersLabelClick() }
        // The picker item's originalReference, not the display item, goes to the presenter. The
        // info banner about combining discounts is hidden, and the toolbar returns to the NONE
        // state.
        binding.residentPickerView?.onItemSelected { item, _ ->
            presenter?.onViewChanged(BookingSearchViewController.Id.RESIDENT_TYPE, (item as PickerSelectable).originalReference)
            binding.infoAvailableDiscounts.visibility = View.GONE
            switchState(State.NONE)
        }

        binding.residentFieldContainer.setOnClickListener {
            switchState(State.SHOWING_RESIDENT_PICKER)
            presenter?.onResidentDiscountClick()
        }

        binding.airShuttleCheckboxField.onFieldUpdated { _, fieldData ->
            presenter?.onViewChanged(BookingSearchViewController.Id.AIR_SHUTTLE, fieldData)
        }

        binding.largeFamilyPickerView.onItemSelected { item, _ ->
            presenter?.onViewChanged(BookingSearchViewController.Id.LARGE_FAMILY_DISCOUNT, (item as PickerSelectable).originalReference)
            binding.infoAvailableDiscounts.visibility = View.GONE
            switchState(State.NONE)
        }
        binding.largeFamilyFieldContainer.setOnClickListener {
            switchState(State.SHOWING_LARGE_FAMILY_PICKER)
            presenter?.onLargeFamilyDiscountClick()
        }
        // Before each draw the large-family label takes the resident label's measured height, once
        // that height is above 0, so the two side-by-side fields line up. Returning true lets the
        // draw go ahead, and the listener stays registered.
        binding.residentFieldTextView.viewTreeObserver.addOnPreDrawListener {
            if (binding.residentFieldTextView.height > 0) {
                binding.largeFamilyFieldTextView.height = binding.residentFieldTextView.height
            }
            true
        }

        binding.iberiaCardsAccess.setOnClickListener {
            presenter?.onIbCardsDiscountConditionsClick()
        }

        binding.passengerSelectionView.binding.passengerSelectionButtonOk.setOnClickListener { passengerSelectionCompleted() }
        // Runs after the submit listener is set up, so a launch whose "search" extra was true
        // submits at once with the preloaded data.
        if (shouldSearch) {
            presenter?.onSubmit()
        }
        binding.recentSearchesContainer.setOnClickListener {
            presenter?.onRecentSearchesClick()
        }
    }

    /**
     * Shows the inline large-family picker over the form. The argument must be a
     * PickerFieldViewModel, and each non-null option becomes a PickerSelectable marked selected
     * when it equals the field's current value.
     */
    override fun showLargeFamilyPickerView(selectedDiscount: FieldViewModel<*>) {
        // The banner explaining that the two discounts interact appears only when both discount
        // fields are on screen. Its "{{discountType}}" placeholder is replaced with the
        // large-family label.
        if (binding.residentFieldContainer.isVisible && binding.largeFamilyFieldContainer.isVisible) {
            binding.infoAvailableDiscounts.visibility = View.VISIBLE
            binding.infoAvailableDiscounts.bind(
                context.getString(R.string.label_discount_resandlf_info_selector).replace(
                    "{{discountType}}",
                    getString(R.string.LGF)
                )
            )
        }
        (selectedDiscount as PickerFieldViewModel).let {
            // Both the raw valueList and the mapped selectable list are passed. Null entries are
            // dropped only from the mapped list.
            binding.largeFamilyPickerView.bindK(it.valueList, it.valueList?.filterNotNull()?.map { selectable ->
                PickerSelectable(
                    selectable.id,
                    selectable.originalReference,
                    selectable.label,
                    it.value == selectable
                )
            })
        }
        // The outer container must be made visible as well, because hideLargeFamilyPickerView and
        // hideResidentPickerView set it to GONE.
        binding.clAvailableDiscounts.visibility = View.VISIBLE
        binding.largeFamilyPickerView.show()
    }

    /**
     * Mirrors showLargeFamilyPickerView for the resident picker, using the resident label in the
     * banner. Despite its name, the parameter is the resident field model that fills
     * residentPickerView.
     */
    override fun showResidentDiscountView(largeFamilyDiscountField: FieldViewModel<*>?) {
        if (binding.residentFieldContainer.isVisible && binding.largeFamilyFieldContainer.isVisible) {
            binding.infoAvailableDiscounts.visibility = View.VISIBLE
            binding.infoAvailableDiscounts.bind(
                context.getString(R.string.label_discount_resandlf_info_selector).replace(
                    "{{discountType}}",
                    getString(R.string.RES)
                )
            )
        }
        (largeFamilyDiscountField as PickerFieldViewModel).let {
            binding.residentPickerView.bindK(it.valueList, it.valueList?.filterNotNull()?.map { selectable ->
                PickerSelectable(
                    selectable.id,
                    selectable.originalReference,
                    selectable.label,
                    it.value == selectable
                )
            })
        }
        binding.clAvailableDiscounts.visibility = View.VISIBLE
        binding.residentPickerView.show()
    }

    /**
     * Hands the list and a selection callback to PickerForAirportActivity through its shared
     * fields before starting it. The callback forwards the chosen airport as DEPARTURE_LOCATION
     * and resets the state.
     */
    override fun showDepartureCityPicker(departureCities: List<PickerForAirportSelectableBase>) {
        PickerForAirportActivity.list = departureCities as List<PickerForAirportSelectable>
        PickerForAirportActivity.onAirportSelectedListener = { itemSelected, _ ->
            presenter?.onViewChanged(BookingSearchViewController.Id.DEPARTURE_LOCATION, itemSelected)
            switchState(State.NONE)
        }
        // Departure and arrival use different cache keys, so each picker keeps its own cached
        // entries.
        PickerForAirportActivity.setCacheKey("BOOKING_SEARCH_DEPARTURE")
        PickerForAirportActivityStarter.start(this@BookingSearchActivity, getString(R.string.label_select_airport))
    }

    /**
     * Same flow as showDepartureCityPicker, except that the shared listener is replaced with one
     * that reports ARRIVAL_LOCATION. Whichever picker was opened last owns the callback.
     */
    override fun showArrivalCityPicker(arrivalCities: List<PickerForAirportSelectableBase>) {
        PickerForAirportActivity.list = arrivalCities as List<PickerForAirportSelectable>
        PickerForAirportActivity.onAirportSelectedListener = { itemSelected, _ ->
            presenter?.onViewChanged(BookingSearchViewController.Id.ARRIVAL_LOCATION, itemSelected)
            switchState(State.NONE)
        }
        PickerForAirportActivity.setCacheKey("BOOKING_SEARCH_ARRIVAL")
        PickerForAirportActivityStarter.start(this@BookingSearchActivity, getString(R.string.label_select_airport))
    }

    /**
     * Opens date selection. The state changes first, the confirm button is shown or hidden, and
     * the calendar is bound. Then the presenter decides between the price calendar screen and the
     * inline calendar.
     */
    override fun showDateSelectionView(datePickerViewModel: DatePickerViewModel) {
        val confirmTextButton = binding.dateSelectionView.binding.confirmDateSelection
        switchState(State.SHOWING_DATE_SELECTION)
        // Confirm is offered for a one-way trip, or for a round trip only when both departure and
        // return dates are set. Any other case, such as a round trip with only the departure date,
        // hides it until showConfirmDatesButton is called.
        when {
            datePickerViewModel?.tripType == TripType.ROUND_TRIP && datePickerViewModel.dateSelection.departureDate != null && datePickerViewModel.dateSelection.returnDate != null -> confirmTextButton.visibility = View.VISIBLE
            datePickerViewModel?.tripType == TripType.ONE_WAY -> confirmTextButton.visibility = View.VISIBLE
            else -> confirmTextButton.visibility = View.GONE
        }

        binding.dateSelectionView.bind(datePickerViewModel!!)

        // When the selection qualifies for prices, the calendar data request is started and the
        // composable price calendar is opened. The inline view is bound but not shown, and the
        // state stays SHOWING_DATE_SELECTION.
        if (presenter?.isSelectionValidForCalendarPrice() == true) {
            presenter?.getInfoForCalendar()
            navigateToCalendar()
        } else {
            presenter?.sendCalendarAnalytics()
            binding.dateSelectionView.show(datePickerViewModel.dateSelection, datePickerViewModel.isFadeIn)
        }
    }

    /**
     * Opens the composable host at the price calendar route with a slide-in transition. The data
     * comes from getInfoForCalendar on the presenter, not from this intent.
     */
    fun navigateToCalendar() {
        Intent(this, IberiaComposableActivity::class.java).apply {
            putNavigationComposableExtra(CommonDestination.BookingRoutes.PriceCalendarRoute)
        }.also {
            startActivity(it)
            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_enter_from_left)
        }
    }

    /**
     * Hides the calendar only if it is showing, and always resets the state. willShowReturnAfter
     * is passed through to the view's hide animation.
     */
    override fun hideDateSelectionView(willShowReturnAfter: Boolean) {
        if (binding.dateSelectionView.isVisible) {
            binding.dateSelectionView.hide(willShowReturnAfter)
        }
        switchState(State.NONE)
    }

    override fun showDateSelection(departureDate: LocalDate?, returnDate: LocalDate?) {
        binding.dateSelectionView.showDateSelection(DateSelection(departureDate, returnDate))
    }

    /**
     * Redraws the whole form from the presenter's model. It recolours filled fields, toggles
     * recent searches, the discount rows and the avios switch, and picks the form or the
     * multiple-journeys empty state from the trip type. It ends by rebuilding the options menu so
     * the currency symbol stored here is shown.
     */
    override fun update(viewModel: BookingSearchViewModel) {
        val darkGrey = ContextCompat.getColor(context, R.color.iberia_white_three)
        val red = ContextCompat.getColor(context, R.color.iberia_medium_gray)
        // Filled fields are repainted with the non-error colours, replacing whatever
        // updateWithErrors painted on an earlier submit.
        if (viewModel.departureCity !== null) {
            binding.originDivider.setBackgroundColor(darkGrey)
            binding.citySelectionView.binding.departureTextView.setTextColor(red)
        }
        if (viewModel.arrivalCity !== null) {
            binding.destinationDivider.setBackgroundColor(darkGrey)
            binding.citySelectionView.binding.arrivalTextView.setTextColor(red)
        }
        if (viewModel.departureDayOfWeek?.value.toString().isNotEmpty()) {
            binding.datesDivider.setBackgroundColor(darkGrey)
            binding.searchDateView.binding.searchDateDefaultText.setTextColor(red)
        }
        // The cards info row is shown only when the presenter's promo code is "IBCARDS" and
        // originalIbcards is true. Any other combination hides it.
        if (presenter?.checkPromoCode() == "IBCARDS" &&
            presenter?.originalIbcards == true
        ) {
            binding.iberiaCardsInfo.visibility = View.VISIBLE
        } else {
            binding.iberiaCardsInfo.visibility = View.GONE
        }
        // Shows the recent-searches row and its divider only when there is at least one recent
        // search. The Calbedex branch below can override this.
        if (viewModel.recentSearches.isNotEmpty()) {
            binding.recentSearchesContainer.visibility = View.VISIBLE
            binding.recentSearchesDivider.visibility = View.VISIBLE
        } else {
            binding.recentSearchesContainer.visibility = View.GONE
            binding.recentSearchesDivider.visibility = View.GONE
        }
        viewModel.tripType?.let {
            binding.tripSelectionView.bind(it)
        }
        binding.searchDateView.update(viewModel)
        binding.citySelectionView.update(viewModel)
        binding.numberOfPassengersView.update(viewModel.passengersNumberLabel)
        binding.passengersTypeView.update(viewModel.passengersLabel)
        binding.residentFieldTextView.update(viewModel.residentTypeField)
        binding.residentFieldHintView.setAllCaps(viewModel.residentTypeField?.visible ?: false)
        selectedCurrencySymbol = viewModel.selectedCurrencySymbol

        showAirShuttleView(binding.airShuttleCheckboxField, viewModel.airShuttleCheckboxField)

        // The passenger row and its two dividers follow the passengers label's visible flag
        // together.
        if (!viewModel.passengersLabel.visible) {
            binding.passengersLabelView.visibility = View.GONE
            binding.datesDivider.visibility = View.GONE
            binding.passengersDivider.visibility = View.GONE
        } else {
            binding.passengersLabelView.visibility = View.VISIBLE
            binding.datesDivider.visibility = View.VISIBLE
            binding.passengersDivider.visibility = View.VISIBLE
        }

        binding.largeFamilyFieldTextView.update(viewModel.largeFamilyDiscountField)
        binding.largeFamilyFieldHintView.setAllCaps(viewModel.largeFamilyDiscountField?.visible ?: false)

        // Resident discounts are hidden whenever avios are in use, even when the field is enabled.
        if (viewModel.residentTypeField?.enabled == true && !viewModel.useAvios) {
            binding.residentLargeFamilyDivider.visibility = View.VISIBLE
            binding.residentFieldContainer.visibility = View.VISIBLE
        } else {
            binding.residentLargeFamilyDivider.visibility = View.GONE
            binding.residentFieldContainer.visibility = View.GONE
        }
        // When large family is hidden, the shared divider copies the resident container's
        // visibility, so it stays visible if either discount row is shown. For example, resident
        // enabled and large family disabled leaves the divider VISIBLE.
        if (viewModel.largeFamilyDiscountField?.enabled == true && !viewModel.useAvios) {
            binding.residentLargeFamilyDivider.visibility = View.VISIBLE
            binding.largeFamilyFieldContainer.visibility = View.VISIBLE
        } else {
            binding.residentLargeFamilyDivider.visibility = binding.residentFieldContainer.visibility
            binding.largeFamilyFieldContainer.visibility = View.GONE
        }

        // The wrapper is hidden only when both rows are gone, so an empty block is never left on
        // screen.
        if (binding.residentFieldContainer.isGone && binding.largeFamilyFieldContainer.isGone) {
            binding.residentAndLargeFamilyContainer.visibility = View.GONE
        } else {
            binding.residentAndLargeFamilyContainer.visibility = View.VISIBLE
        }

        // Keeps the switch in step with the model. The checked-change listener then forwards any
        // actual change back to the presenter.
        binding.aviosSwitch.isChecked = viewModel.useAvios

        // When the presenter enables Calbedex, the plain recent-searches row is replaced by a
        // composed card with a reels action and a recent-searches action. A false or null result
        // keeps the plain row and hides the composed one.
        when (presenter?.isCalbedexMeEnable()) {
            true -> {
                binding.recentSearchesContainer.visibility = View.GONE
                binding.recentSearchAndReels.apply {
                    setContent {
                        IberiaTheme {
                            ActionRowCard(
                                modifier = Modifier
                                    .padding(horizontal = spacingMinimum)
                                    .padding(top = spacingRegular, bottom = spacingLarge),
                                actions = listOf(
                                    ActionButtonModel(
                                        icon = R.drawable.ic_play,
                                        text = UiText.StringResource(R.string.button_reels_like_grid),
                                        onClick = ::navigateToFavoriteReels
                                    ),
                                    ActionButtonModel(
                                        icon = R.drawable.ic_recent_searches,
                                        text = UiText.StringResource(R.string.label_latest_searches),
                                        onClick = { presenter?.onRecentSearchesClick() }
                                    )
                                )
                            )
                        }
                    }
                }
            }

            else -> {
                // Repeats the recent-searches rule from above, because this branch must also undo
                // a composed card shown by an earlier update.
                binding.recentSearchesContainer.visibility =
                    if (viewModel.recentSearches.isNotEmpty()) View.VISIBLE else View.GONE
                binding.recentSearchAndReels.visibility = View.GONE
            }
        }

        // Without a presenter the multiple-journeys tab is hidden.
        binding.tripSelectionView.showMultipleJourneysTab(
            presenter?.isMultipleJourneysTabEnable() ?: false
        )

        // Both simple trip types show the form, submit button and recent row. MULTIPLE_JOURNEYS
        // hides them and the avios group, and shows an empty state with a web link instead. The
        // other branch does not make the avios group visible again.
        when (viewModel.tripType.value) {
            TripType.ROUND_TRIP, TripType.ONE_WAY -> {
                binding.formFields.visibility = View.VISIBLE
                binding.submitButton.visibility = View.VISIBLE
                binding.recentForm.visibility = View.VISIBLE
                binding.multiJourneysView.visibility = View.GONE
            }
            TripType.MULTIPLE_JOURNEYS -> {
                binding.formFields.visibility = View.GONE
                binding.submitButton.visibility = View.GONE
                binding.aviosGroup.visibility = View.GONE
                binding.recentForm.visibility = View.GONE
                binding.multiJourneysView.visibility = View.VISIBLE
                binding.multiJourneysView.setContent {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        EmptyStateContent(
                            modifier = Modifier.padding(top = spacingRegular),
                            model = EmptyStateModel(
                                img = R.drawable.img_empty_state,
                                title = UiText.StringResource(R.string.label_multiple_journeys),
                                description = UiText.StringResource(R.string.label_multiple_journeys_details)
                            )
                        )
                        // The link URL comes from a string resource, and the tapped URL is handed
                        // to the presenter rather than opened here.
                        CustomClickableText(
                            modifier = Modifier.padding(top = spacingRegular),
                            linkTextData = listOf(
                                ClickableTextData(
                                    UiText.Empty,
                                    ClickableTextData.LinkData.StringLink(
                                        linkText = UiText.StringResource(R.string.link_book_multiple_journeys),
                                        link = stringResource(R.string.url_multiple_journeys_web)
                                    )
                                )
                            ),
                            onClick = { url ->
                                presenter?.goToMultipleJourneys(url)
                            }
                        )
                    }
                }
            }
            // With no trip type value, section visibility is left as it was.
            null -> Unit
        }
        // Rebuilds the toolbar menu so onCreateOptionsMenu can show the currency symbol stored
        // above.
        invalidateOptionsMenu()
    }

    /**
     * Called after a failed submit. The device vibrates, and only the missing fields (date,
     * origin, destination) get a red divider and red text. Fields that are present keep the
     * colours set by update.
     */
    override fun updateWithErrors(viewModel: BookingSearchViewModel) {
        // The 250 is passed unchanged to AndroidUtils.vibrate.
        AndroidUtils.vibrate(applicationContext, 250)
        val red = ContextCompat.getColor(context, R.color.iberia_red)
        if (viewModel?.departureDayOfWeek?.value.toString().isEmpty()) {
            binding.datesDivider.setBackgroundColor(red)
            binding.searchDateView.binding.searchDateDefaultText.setTextColor(red)
        }
        if (viewModel?.departureCity == null) {
            binding.originDivider.setBackgroundColor(red)
            binding.citySelectionView.binding.departureTextView.setTextColor(red)
        }
        if (viewModel?.arrivalCity == null) {
            binding.destinationDivider.setBackgroundColor(red)
            binding.citySelectionView.binding.arrivalTextView.setTextColor(red)
        }
    }

    /**
     * The separator follows the checkbox model's visible flag even when the view is absent. The
     * view itself is updated only when present.
     */
    private fun showAirShuttleView(airShuttleCheckboxField: AirShuttleCheckboxField?, airShuttleCheckboxFieldViewModel: CheckboxFieldViewModel) {
        binding.airShuttleCheckboxFieldSeparator.visibility =
            if (airShuttleCheckboxFieldViewModel.visible) View.VISIBLE else View.GONE
        airShuttleCheckboxField?.update(airShuttleCheckboxFieldViewModel)
    }

    /**
     * Holds the options of the last currency picker, so that a picked OptionItem can be mapped
     * back to its MarketOption by id.
     */
    private var originalMarketOptions: List<MarketOption> = listOf()

    /**
     * Builds a searchable full-screen picker of markets in a ComposeView. A selection is forwarded
     * as CURRENCY, and selection, dismiss and outside dismissal all go through
     * hideCurrencyPickerView.
     */
    override fun showCurrencySelectionView(marketOptions: List<MarketOption>?, selectedMarketOption: MarketOption?) {
        hideKeyboard()
        // Null options are dropped, and a null list becomes empty, so the picker opens with no
        // rows instead of failing.
        originalMarketOptions = marketOptions?.filterNotNull().orEmpty()

        val listOfOptions: List<OptionItem> = originalMarketOptions.map { option ->
            val selectedCurrencyName = option.bookingMarket?.market?.description.orEmpty()
            val selectedCurrencyCode = option.bookingMarket?.currency?.code.orEmpty()
            OptionItem(
                id = option.id,
                description = when {
                    // The label is "name (code)" when both parts are non-blank. For example, name
                    // "Alpha" and code "EUR" give "Alpha (EUR)". If either part is blank the
                    // option's currencyRepresentation is used.
                    selectedCurrencyName.isNotBlank() && selectedCurrencyCode.isNotBlank() -> "$selectedCurrencyName ($selectedCurrencyCode)"
                    else -> option.currencyRepresentation
                }.asUiText(),
                selected = selectedMarketOption?.id == option.id
            )
        }

        // The flag must be true before setContent composes, or the dialog would not appear in the
        // first composition.
        switchState(State.SHOWING_CURRENCY_PICKER)
        showCurrencyScreen = true
        // Each call replaces the whole composed content with the new option list.
        binding.currencyComposeView.apply {
            setContent {
                IberiaTheme {
                    // The flag is Compose state, so hideCurrencyPickerView setting it to false
                    // recomposes and removes the dialog without clearing the content.
                    if (showCurrencyScreen) {
                        FullScreenWhiteDialog(
                            onDismissRequest = { hideCurrencyPickerView() }
                        ) {
                            FullScreenPicker(
                                uiModel = FullScreenPickerModel(
                                    title = UiText.StringResource(R.string.label_currency),
                                    options = listOfOptions,
                                    allowSearch = true
                                ),
                                onSelected = { selectedOption ->
                                    originalMarketOptions.firstOrNull { it.id == selectedOption.id }?.let {
                                        // An id with no matching option is ignored, but the picker
                                        // still closes.
                                        presenter?.onViewChanged(BookingSearchViewController.Id.CURRENCY, it)
                                    }
                                    hideCurrencyPickerView()
                                },
                                onDismiss = { hideCurrencyPickerView() }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Compose-observed flag that opens and closes the currency dialog inside currencyComposeView.
     */
    private var showCurrencyScreen by mutableStateOf(false)

    private fun hideCurrencyPickerView() {
        showCurrencyScreen = false
        switchState(State.NONE)
    }

    /**
     * Shows the recent-searches overlay. The click listener is set again on each call and closes
     * the overlay before passing the chosen entry to the presenter as RECENT_SEARCH.
     */
    override fun showRecentSearchesView(recentSearches: List<RecentSearchViewModel>) {
        switchState(State.SHOWING_RECENT_SEARCHES)
        binding.recentSearchesView.bind(recentSearches)
        binding.recentSearchesView.show()
        binding.recentSearchesView.onItemClicked {
            hideRecentSearchesView()
            presenter?.onViewChanged(
                BookingSearchViewController.Id.RECENT_SEARCH,
                it
            )
        }
    }

    /**
     * Binds the passenger rows and shows the overlay. The presenter receives the result only
     * through passengerSelectionCompleted when OK is tapped.
     */
    override fun showPassengerSelectionView(passengers: List<SelectedPassengerViewModel>) {
        switchState(State.SHOWING_PASSENGERS_PICKER)
        if (passengers != null) binding.passengerSelectionView.bind(passengers)
        binding.passengerSelectionView.show()
    }

    /**
     * The view is hidden only if visible, but the state is always reset, so the toolbar returns to
     * the form even when nothing was open.
     */
    private fun hidePassengerSelectionView() {
        if (binding.passengerSelectionView.isVisible) {
            binding.passengerSelectionView.hide()
        }
        switchState(State.NONE)
    }

    /**
     * Besides the picker, the discount info banner and its container are hidden, and only when the
     * picker was showing. The state is reset in every case.
     */
    private fun hideLargeFamilyPickerView() {
        if (binding.largeFamilyPickerView.isVisible) {
            binding.largeFamilyPickerView.hide()
            binding.infoAvailableDiscounts.visibility = View.GONE
            binding.clAvailableDiscounts.visibility = View.GONE
        }
        switchState(State.NONE)
    }

    /**
     * Same pattern as the large-family picker: banner and container are cleared only when the
     * resident picker was visible.
     */
    private fun hideResidentPickerView() {
        if (binding.residentPickerView.isVisible) {
            binding.residentPickerView.hide()
            binding.infoAvailableDiscounts.visibility = View.GONE
            binding.clAvailableDiscounts.visibility = View.GONE
        }
        switchState(State.NONE)
    }

    /**
     * Hides the overlay only if it is showing, and always resets the state.
     */
    private fun hideRecentSearchesView() {
        if (binding.recentSearchesView.isVisible) {
            binding.recentSearchesView.hide()
        }
        switchState(State.NONE)
    }

    override fun showConfirmDatesButton() {
        binding.dateSelectionView.binding.confirmDateSelection.visibility = View.VISIBLE
    }

    override fun hideConfirmDatesButton() {
        binding.dateSelectionView.binding.confirmDateSelection.visibility = View.GONE
    }

    /**
     * The user info and the currency icon are added only on the bare form. In any overlay state
     * the menu keeps whatever the base class creates. Returning true keeps the menu displayed.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        if (currentState == State.NONE) {
            setLoggedUserInfo(menu, getLoggedUserInfo(), true)
            setCurrencyIcon()
        }
        return true
    }

    /**
     * The toolbar home icon is routed by state through onBackIconClicked; every other item goes to
     * the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackIconClicked()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The selected passengers are read from the view before it is hidden, so the presenter
     * receives the final choice.
     */
    fun passengerSelectionCompleted() {
        presenter?.onViewChanged(
            BookingSearchViewController.Id.PASSENGER_SELECTION,
            binding.passengerSelectionView.getSelectedPassengers()
        )
        switchState(State.NONE)
        hidePassengerSelectionView()
    }

    /**
     * Required by the view contract; this screen has no bottom dialog to close.
     */
    override fun hideBottomDialog() {}

    /**
     * The lambda given to showError drops the booking component from the app and opens the booking
     * start screen, so the booking flow starts over.
     */
    override fun showExpirationBookingDialogAndNavigateToBookingStart() {
        showError(getString(R.string.alert_message_booking_expired)) {
            app.releaseBookingComponent()
            com.quanorex.core.androidUtils.Navigator.navigateToBookingStart(this)
        }
    }

    /**
     * Returning true marks the login menu tap as handled here. The presenter decides what happens
     * next.
     */
    override fun onLoginButtonClicked(): Boolean {
        presenter?.onLoginMenuButtonClick()
        return true
    }

    /**
     * Back closes the open overlay and returns to NONE. On the bare form it leaves the screen and
     * also finishes the activities below it in the task that share its affinity.
     * SHOWING_CITY_PICKER falls to the else branch and only refreshes the menu.
     */
    override fun onBackPressed() {
        when (currentState) {
            State.SHOWING_DATE_SELECTION -> {
                binding.dateSelectionView.hideToBottom()
                switchState(State.NONE)
            }
            State.SHOWING_RECENT_SEARCHES -> {
                hideRecentSearchesView()
                switchState(State.NONE)
            }
            State.SHOWING_PASSENGERS_PICKER -> {
                hidePassengerSelectionView()
                switchState(State.NONE)
            }
            State.SHOWING_LARGE_FAMILY_PICKER -> {
                hideLargeFamilyPickerView()
                switchState(State.NONE)
            }
            State.SHOWING_RESIDENT_PICKER -> {
                hideResidentPickerView()
                switchState(State.NONE)
            }
            State.SHOWING_CURRENCY_PICKER -> {
                hideCurrencyPickerView()
                switchState(State.NONE)
            }
            State.SHOWING_LOADING_TRANSITION -> {
                // the loading transition keeps the current menu
                return
            }
            // finishAffinity runs after the base back handling, so no earlier screen of this task
            // with the same affinity is left behind.
            State.NONE -> {
                super.onBackPressed()
                finishAffinity()
            }
            else -> Unit
        }
        invalidateOptionsMenu()
    }

    /**
     * Toolbar-icon counterpart of onBackPressed with the same overlay closing. The loading state
     * ignores taps as well.
     */
    private fun onBackIconClicked() = when (currentState) {
        State.SHOWING_DATE_SELECTION -> {
            binding.dateSelectionView.hideToBottom()
            switchState(State.NONE)
        }
        State.SHOWING_RECENT_SEARCHES -> {
            hideRecentSearchesView()
            switchState(State.NONE)
        }
        State.SHOWING_PASSENGERS_PICKER -> {
            hidePassengerSelectionView()
            switchState(State.NONE)
        }
        State.SHOWING_LARGE_FAMILY_PICKER -> {
            hideLargeFamilyPickerView()
            switchState(State.NONE)
        }
        State.SHOWING_RESIDENT_PICKER -> {
            hideResidentPickerView()
            switchState(State.NONE)
        }
        State.SHOWING_CURRENCY_PICKER -> {
            hideCurrencyPickerView()
            switchState(State.NONE)
        }
        State.SHOWING_LOADING_TRANSITION -> {
            // Do nothing, back press not allowed when showing loader.
        }
        // On the bare form the toolbar icon shows the currency symbol (see setCurrencyIcon), so a
        // tap opens the currency choice instead of going back.
        State.NONE -> presenter?.onCurrencyMenuButtonClick()
        else -> Unit
    }

    /**
     * Central state switch. Each overlay state shows a back icon, hides the tab bar and picks a
     * title, while NONE restores the action bar, currency icon and tab bar. The when is
     * exhaustive, so every State yields a title, and currentState is assigned only after the
     * toolbar work.
     */
    private fun switchState(newState: State) {
        val title = when (newState) {
            State.SHOWING_DATE_SELECTION -> {
                setToolbarIcon(R.drawable.ic_menu_back)
                setToolbarWhite(false)
                showToolbarSeparator(false)
                hideTabBar()
                getString(R.string.label_calendar)
            }
            State.SHOWING_CITY_PICKER -> {
                setToolbarIcon(R.drawable.ic_menu_back)
                setToolbarWhite(false)
                showToolbarSeparator(true)
                hideTabBar()
                ""
            }
            // Hiding the keyboard here covers every path back to the form, including picker
            // selections and the currency dialog closing.
            State.NONE -> {
                hideKeyboard()
                showActionBar()
                setCurrencyIcon()
                setToolbarWhite(true)
                showToolbarSeparator(false)
                showTabBar()
                getString(R.string.title_booking)
            }
            State.SHOWING_RECENT_SEARCHES -> {
                setToolbarIcon(R.drawable.ic_menu_back)
                setToolbarWhite(false)
                showToolbarSeparator(true)
                hideTabBar()
                getString(R.string.label_latest_searches)
            }
            State.SHOWING_PASSENGERS_PICKER -> {
                setToolbarIcon(R.drawable.ic_menu_back)
                setToolbarWhite(false)
                showToolbarSeparator(true)
                hideTabBar()
                getString(R.string.title_passenger_info)
            }
            State.SHOWING_LARGE_FAMILY_PICKER -> {
                setToolbarIcon(R.drawable.ic_menu_back)
                setToolbarWhite(false)
                showToolbarSeparator(true)
                hideTabBar()
                getString(R.string.hint_large_family_discount)
            }
            State.SHOWING_RESIDENT_PICKER -> {
                setToolbarIcon(R.drawable.ic_menu_back)
                setToolbarWhite(false)
                showToolbarSeparator(true)
                hideTabBar()
                getString(R.string.title_resident)
            }
            State.SHOWING_CURRENCY_PICKER -> {
                setToolbarIcon(R.drawable.ic_menu_back)
                setToolbarWhite(true)
                showToolbarSeparator(true)
                hideTabBar()
                getString(R.string.label_currency)
            }
            // Only the title changes, and the toolbar keeps whatever the previous state set.
            State.SHOWING_LOADING_TRANSITION -> {
                getString(R.string.title_booking)
            }
        }
        // Requests a menu rebuild, which onCreateOptionsMenu does only for NONE.
        invalidateOptionsMenu()
        setTitle(title)
        currentState = newState
    }

    /**
     * Shown as the toolbar text icon in NONE. It holds "EUR" until the first update copies the
     * model's symbol.
     */
    private var selectedCurrencySymbol: String = "EUR"

    private fun setCurrencyIcon() {
        setToolbarIconWithText(selectedCurrencySymbol)
    }

    /**
     * Starts the full-screen loading transition toward the arrival city. The greeting text is
     * filled with the user's name only for a logged user whose info has a name, and otherwise
     * stays empty. The loading state is entered last, and it blocks back presses and toolbar back
     * taps.
     */
    override fun showAvailabilityLoading(arrivalCity: City?, discount: Boolean) {
        transitionImageHelper?.let {
            // The "{{name}}" placeholder is replaced with the logged user's name, for example
            // "Ana" gives the greeting with "Ana" in place of the placeholder.
            val greetings = when {
                presenter?.isUserLogged() == true -> getLoggedUserInfo()?.name?.let {
                    getString(R.string.label_home_logged_greeting).replace("{{name}}", getLoggedUserInfo()?.name ?: "")
                } ?: ""
                else -> ""
            }
            it.showLoadingTransition(arrivalCity!!, greetings)
        }
        transitionImageHelper?.setDiscounts(discount)
        switchState(State.SHOWING_LOADING_TRANSITION)
    }

    /**
     * The base loading indicator is always hidden. The transition is stopped only when it is the
     * current mode, and the state returns to NONE in both cases.
     */
    override fun hideLoading() {
        super.hideLoading()
        if (currentState == State.SHOWING_LOADING_TRANSITION) {
            transitionImageHelper?.hideLoadingTransition()
        }
        switchState(State.NONE)
    }

    /**
     * Opens the composable reels screen. It is the click target of the reels action in the
     * composed card built in update.
     */
    fun navigateToFavoriteReels() {
        Intent(this, IberiaComposableActivity::class.java).apply {
            putNavigationComposableExtra(CommonDestination.BookSearchRoutes.ReelsRoute)
        }.also {
            startActivity(it)
            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_enter_from_left)
        }
    }

    /**
     * Launched through registerForLoginResult, so returning from this CUG-context login, with any
     * result code, schedules the repeated search in onResume.
     */
    override fun navigateToLoginCug() {
        Intent(this, IberiaComposableActivity::class.java).apply {
            putNavigationComposableExtra(CommonDestination.InitializationRoutes.LoginRemainderRoute)
            putExtra("LOGIN_CONTEXT", "CUG")
        }.also {
            registerForLoginResult.launch(it)
        }
    }

    /**
     * The chosen partner goes straight into a submit, so picking one starts the search.
     */
    override fun showPartnerSelectionDialog(partners: List<PartnerUiModel>) {
        PartnerSelectionBottomSheetDialog(partners) {
            presenter?.onSubmit(it)
        }.show(supportFragmentManager, "ModalBottomSheet")
    }

    /**
     * Wraps the award results in a RedemptionScreenModel, with an empty fare request keyed by the
     * availability id. The model is stored in ParameterService before the results route is
     * started, and the intent carries only the route.
     */
    override fun navigateToRedemptionAvailabilityResults(
        calendar: RedemptionCalendarResponseModel?,
        availability: RedemptionAvailabilityModel,
        request: Availability
    ) {
        RedemptionScreenModel(
            oneWayFlightRequested = presenter?.tripTypeSelected == TripType.ONE_WAY,
            request = request,
            calendar = calendar,
            redemptionAvailability = availability,
            fareRequest = RedemptionFareRequest(
                availability.id,
                emptyList()
            )
        ).let {
            parameterService.saveValue(
                NavArgsKeys.RedemptionScreenModel.key,
                it
            )
        }
        Intent(this, IberiaComposableActivity::class.java).apply {
            putNavigationComposableExtra(CommonDestination.BookingRoutes.RedemptionResultsRoute)
        }.also {
            startActivity(it)
            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_enter_from_left)
        }
    }

    override fun navigateToAvailabilityResults(
        request: Availability,
        calendar: AvailabilityRibbonModel?,
        availability: AvailabilityResult,
        bkiMarket: BookingMarket?
    ) {
        // isMultiPax sums the count of every passenger entry. For example, one adult plus one
        // infant gives 2, which is more than 1, so it is true. A missing presenter makes
        // oneWayFlightRequested false.
        AvailabilityScreenModel(
            oneWayFlightRequested = presenter?.tripTypeSelected == TripType.ONE_WAY,
            isMultiPax = request.passengers.sumOf { it.count } > 1,
            request = request,
            calendar = calendar,
            availability = availability,
            bkiMarket = bkiMarket
        ).let {
            // Uses the same key as navigateToItineraryAvailability, so each of the two overwrites
            // the model the other saved.
            parameterService.saveValue(
                NavArgsKeys.AvailabilityScreenModel.key,
                it
            )
        }
        Intent(this, IberiaComposableActivity::class.java).apply {
            putNavigationComposableExtra(CommonDestination.BookingRoutes.AvailabilityResultRoute)
        }.also {
            startActivity(it)
            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_enter_from_left)
        }
    }

    /**
     * Builds the itinerary model: OneWayModel for one-way trips, OutboundModel with the return
     * calendar for all other trip types. It is stored under the availability key before the
     * itinerary route is started.
     */
    override fun navigateToItineraryAvailability(
        request: ItineraryRequest,
        bkiMarket: BookingMarket?,
        calendarRequest: Availability,
        calendarOutbound: ItineraryCalendarRibbonModel?,
        calendarReturn: ItineraryCalendarRibbonModel?,
        availabilityResult: AvailabilityResult
    ) {
        (
            if (presenter?.tripTypeSelected == TripType.ONE_WAY) {
                // Each slice of the calendar request is copied with daysBefore and daysAfter set
                // to 3, leaving the caller's request unchanged.
                ItineraryAvailabilityScreenModel.OneWayModel(
                    calendarRequest.copy(
                        slices = calendarRequest.slices.map { slice ->
                            slice.copy(
                                daysAfter = 3,
                                daysBefore = 3
                            )
                        }
                    ),
                    calendarOutbound,
                    availabilityResult,
                    bkiMarket,
                    request
                )
            } else {
                // Unlike OneWayModel, this variant also carries calendarReturn.
                ItineraryAvailabilityScreenModel.OutboundModel(
                    calendarRequest.copy(
                        slices = calendarRequest.slices.map { slice ->
                            slice.copy(
                                daysAfter = 3,
                                daysBefore = 3
                            )
                        }
                    ),
                    calendarOutbound,
                    availabilityResult,
                    bkiMarket,
                    calendarReturn,
                    request
                )
            }
            ).also {
            parameterService.saveValue(
                NavArgsKeys.AvailabilityScreenModel.key,
                it
            )
        }
        Intent(this, IberiaComposableActivity::class.java).apply {
            putNavigationComposableExtra(CommonDestination.BookingRoutes.ItineraryRoute)
        }.also {
            startActivity(it)
            overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_enter_from_left)
        }
    }

    /**
     * Exposes the injected presenter, which may be null.
     */
    override fun getPresenter(): BookingSearchPresenter? = presenter

    /**
     * Forwards the dialog's avios choice to the presenter, the same entry point the switch uses.
     */
    override fun onFinishEditDialog(useAvios: Boolean) {
        presenter?.onAviosChecked(useAvios)
    }

    /**
     * Only moves the switch. If the value changes, the checked-change listener calls
     * presenter.onAviosChecked again with the same value.
     */
    override fun onAviosCkecked(useAvios: Boolean) {
        binding.aviosSwitch.isChecked = useAvios
    }

    /**
     * Chooses one of two login-for-avios models, each with its own drawable, title, message and
     * final flag, and shows it in a fragment tagged "IberiaLoginForAvios". The when covers both
     * BottomSheetType values.
     */
    override fun showBottomSheet(type: BookingSearchPresenter.Companion.BottomSheetType) {
        val model = when (type) {
            BookingSearchPresenter.Companion.BottomSheetType.AVIOS_NOT_LOGGED ->
                IberiaLoginForAviosModel(
                    R.drawable.ic_person_success,
                    context.getString(R.string.title_login_ib_club_for_avios),
                    context.getString(R.string.label_login_ib_club_for_avios),
                    false
                )
            // Unlike the not-logged model, this one passes true as its last argument.
            BookingSearchPresenter.Companion.BottomSheetType.AVIOS_ZERO ->
                IberiaLoginForAviosModel(
                    R.drawable.ic_person_upgrade,
                    context.getString(R.string.title_register_ib_club_for_avios),
                    context.getString(R.string.label_register_ib_club_for_avios),
                    true
                )
        }

        IberiaLoginForAviosFragment(model).show(supportFragmentManager, "IberiaLoginForAvios")
    }

    /**
     * Turns the switch off when the bottom sheet is dismissed, which reaches the presenter through
     * the checked-change listener if it was on.
     */
    override fun onDismiss() {
        binding.aviosSwitch.isChecked = false
    }

    /**
     * Marks a pending avios return for onResume, adds the return initialization step and sends
     * analytics before the login screen opens. It uses startActivity, not registerForLoginResult,
     * so no CUG search follows.
     */
    override fun onLogin() {
        onResumeForAvios = true
        initialNavigator.addInitializationStep(Initialization.RETURN_TO_CLASSIC)
        presenter?.sendButtonClickAnalytics(true)
        Intent(this, IberiaComposableActivity::class.java).apply {
            putNavigationComposableExtra(CommonDestination.InitializationRoutes.LoginRemainderRoute)
        }.also {
            startActivity(it)
        }
    }

    /**
     * Register from the bottom sheet takes the same path as a presenter-driven register request.
     */
    override fun onRegister() {
        navigateToRegister()
    }

    /**
     * Like onLogin, but it also stores the presenter's zero check in checkOnlyIfSuccessful for use
     * in onResume, and it sends analytics with false.
     */
    override fun navigateToRegister() {
        checkOnlyIfSuccessful = presenter?.isIberiaZero() == true
        onResumeForAvios = true
        initialNavigator.addInitializationStep(Initialization.RETURN_TO_CLASSIC)
        presenter?.sendButtonClickAnalytics(false)
        Intent(this, IberiaComposableActivity::class.java).apply {
            putNavigationComposableExtra(CommonDestination.LoginRoutes.RegisterRoute)
        }.also {
            startActivity(it)
        }
    }

    /**
     * Registered as a property initializer, before the activity starts, as the Activity Result API
     * requires. The callback ignores the result code and only sets the flag that onResume
     * consumes.
     */
    private val registerForLoginResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            throwAvailabilityWhenCameBackFromLogin = true
        }
}
