/*
 * Shows the availability results for one slice of a booking search and passes user actions back to
 * an injected presenter. The presenter drives the screen through the
 * AvailabilityResultsViewController callbacks: update binds the whole view model, updateRibbon
 * refreshes calendar prices, and the show/hide methods switch loading, the currency picker and the
 * toast. update stores sliceType, currency and titleHelp, which the options menu and back handling
 * read later. onCreate binds the layout first, then attaches the presenter, builds the transition
 * helper and wires listeners. Back presses close any open picker before the presenter is asked to
 * go back.
 */
package com.quanorex.booking.availability.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.common.utils.LocalizationUtils
import com.quanorex.android.databinding.ActivityAvailabilityResultsBinding
import com.quanorex.booking.availability.logic.AvailabilityResultsPresenter
import com.quanorex.booking.availability.logic.viewModels.AvailabilityLineViewModel
import com.quanorex.booking.availability.logic.viewModels.AvailabilityResultsViewModel
import com.quanorex.booking.availability.logic.viewModels.CalendarItemViewModel
import com.quanorex.booking.availability.ui.utils.AvailabilityGestureRecognizer
import com.quanorex.booking.availability.ui.views.AvailabilityLineView
import com.quanorex.booking.common.ui.navigator.BookingNavigator
import com.quanorex.booking.search.logic.entities.BookingSearch
import com.quanorex.booking.search.logic.entities.City
import com.quanorex.booking.search.logic.entities.MarketOption
import com.quanorex.booking.search.ui.helpers.TransitionImageFactory
import com.quanorex.booking.search.ui.helpers.TransitionImageHelper
import com.quanorex.booking.summary.logic.models.SliceType
import com.quanorex.booking.summary.ui.BookingSummaryViewController
import com.quanorex.common.filter.ui.FilterActivity
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.dialogs.IberiaToast
import com.quanorex.core.utils.ToastViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs

/**
 * The annotation names the base class that the generated Hilt_AvailabilityResultsActivity extends,
 * so rootView, loggedUserInfo, setToolbarIcon and getDrawableText come from that chain.
 */
@AndroidEntryPoint(com.quanorex.booking.common.ui.base.BookingBaseActivity::class)
class AvailabilityResultsActivity @Inject constructor() : Hilt_AvailabilityResultsActivity(), AvailabilityResultsViewController {

	private lateinit var binding: ActivityAvailabilityResultsBinding
	@Inject lateinit var presenter : AvailabilityResultsPresenter
	@Inject lateinit var localizationUtils: LocalizationUtils

	/**
	 * Created in onCreate; callers use safe calls, so a call made before it exists does nothing.
	 */
	private var transitionImageHelper: TransitionImageHelper? = null
	lateinit var toast: IberiaToast
	/**
	 * Holds this default until update supplies the selected symbol; it feeds the menu icon and the
	 * flight info currency icon.
	 */
	private var currency: String = "€"
	private var menuItem: MenuItem? = null
	/**
	 * With RETURN as the default, no currency menu item is inflated until update reports an
	 * OUTBOUND slice.
	 */
	private var sliceType: SliceType = SliceType.RETURN
	private lateinit var availabilityGestureRecognizer: AvailabilityGestureRecognizer
	/**
	 * Saved from the view model so onBackPressed can restore the title after
	 * showCurrencySelectionView replaces it.
	 */
	private var titleHelp: String = ""

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// The binding is set before the presenter is attached and before setListeners, which reads
		// binding views.
		binding = setupBinding {
			ActivityAvailabilityResultsBinding.inflate(layoutInflater,
				it, true)
		}
		setToolbarIcon(R.drawable.ic_menu_back)
		showToolbarSeparator(false)
		supportActionBar?.hide()

		// On a first start both onAttach here and onReattach in onResume run.
		presenter.onAttach(this)

		// Built after onAttach because it asks the presenter whether discounts apply.
		transitionImageHelper = TransitionImageHelper(this, rootView).apply {
			setDiscounts(presenter.hasDiscounts())
		}
		setListeners()
	}

	override fun onResume() {
		super.onResume()
		presenter.onReattach(this)
	}

	override fun onDestroy() {
		super.onDestroy()
	}

	//region MENU
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// The absolute item id is compared. Home and the currency icon are handled and return
		// true; any other id goes to super.
		when (abs(item.itemId)) {
			android.R.id.home -> onBackPressed()
			R.id.currencyIcon -> presenter.onCurrencyMenuButtonClick()
			else -> return super.onOptionsItemSelected(item)
		}
		return true
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		super.onCreateOptionsMenu(menu)
		// The currency button is added only for an outbound slice, judged by sliceType when the
		// menu is built.
		if (sliceType == SliceType.OUTBOUND) {
			showCurrencyButton(menuInflater, menu)
		}
		return true
	}

	private fun showCurrencyButton(menuInflater: MenuInflater, menu: Menu) {
		menuInflater.inflate(R.menu.currency_menu, menu)
		menuItem = menu.findItem(R.id.currencyIcon)
		// The icon is a drawable made from the currency symbol text. The !! requires currency_menu
		// to contain currencyIcon.
		menuItem!!.icon = getDrawableText(currency)
	}
	//endregion


	override fun loadBackgroundImage(currentSearch: BookingSearch) {
		val imageView = TransitionImageHelper.getImageView(this)
		// Throws if the search has no arrival city.
		val imageFor = TransitionImageFactory.getImageFor(currentSearch.arrivalCity!!.code)
		TransitionImageHelper.blurImage(imageView, imageFor, this)
		// Index 0 puts the blurred image behind all other children.
		rootView.addView(imageView, 0)
	}

	override fun navigateToPassengersFormView() {
		BookingNavigator.navigateToPassengersInfoView(this)
	}

	private fun updateAvailability(availabilityLines: List<AvailabilityLineViewModel>?) {
		// A null list is shown as empty. Each row forwards offer and slice-info clicks to the
		// presenter, and a full swipe to the swipe help view.
		binding.availabilityLinesCollectionView.setListOneByOne(availabilityLines.orEmpty(),
			itemViewFactory = { AvailabilityLineView(this).apply {
				onOfferItemClick { from, to -> presenter.onOfferItemClick(from, to) }
				onSliceInfoClick { presenter.onSliceInfoClick(it) }
				onFullySwiped {
					this@AvailabilityResultsActivity.binding.swipeHelpView.onFullySwiped()
				}
			}
			})
		binding.availabilityLinesCollectionView.setClickable(true)
		binding.availabilityLinesCollectionView.scrollable(true)
	}

	override fun update(availabilityResultsViewModel: AvailabilityResultsViewModel?) {
		availabilityResultsViewModel?.let { availabilityResultsVM ->
			this.sliceType = availabilityResultsVM.sliceType
			this.currency = availabilityResultsVM.selectedCurrencySymbol
			this.titleHelp = availabilityResultsVM.title
			// With exactly one cabin label the swipe help is hidden; otherwise it is sized from
			// viewSizes.
			if (availabilityResultsVM.cabinLabels.size == 1){
				binding.swipeHelpView.visibility = View.GONE
			} else {
				binding.swipeHelpView.bind(availabilityResultsVM.viewSizes)
			}
			binding.availabilityFlightInfoView.bind(availabilityResultsVM.flightInfo)
			binding.cabinLabelsView.bind(availabilityResultsVM)
			updateAvailability(availabilityResultsVM.availabilityLines)
			binding.availabilityCalendarView.bind(availabilityResultsVM.calendarItemViewModels)
			// If residents are not available, the discount container and info are hidden. If a
			// discount is applied, resident shows RES and large family shows its text, each only
			// when applied. If none is applied, resident shows label_none and large family is
			// hidden.
			if (availabilityResultsVM.residentAvailable) {
				binding.residentAndLargeFamilyContainer.visibility = View.VISIBLE
				if (availabilityResultsVM.largeFamilyApplied || availabilityResultsVM.residentApplied) {
					if (availabilityResultsVM.residentApplied) {
						binding.residentDiscountTextView.visibility = View.VISIBLE
						binding.residentDiscountTextView.text = getString(R.string.RES)
					} else {
						binding.residentDiscountTextView.visibility = View.GONE
					}
					if (availabilityResultsVM.largeFamilyApplied) {
						binding.largeFamilyDiscountTextView.visibility = View.VISIBLE
					} else {
						binding.largeFamilyDiscountTextView.visibility = View.GONE
					}
				} else {
					binding.residentDiscountTextView.visibility = View.VISIBLE
					binding.residentDiscountTextView.text = getString(R.string.label_none)
					binding.largeFamilyDiscountTextView.visibility = View.GONE
				}
				if (availabilityResultsVM.discountMessageText.isNullOrEmpty()) {
					binding.infoAvailableDiscounts.visibility = View.GONE
				} else {
					binding.infoAvailableDiscounts.visibility  = View.VISIBLE
					binding.infoAvailableDiscounts.bind(availabilityResultsVM.discountMessageText)
				}
			} else {
				binding.residentAndLargeFamilyContainer.visibility = View.GONE
				binding.infoAvailableDiscounts.visibility = View.GONE
			}
			// Only the outbound slice shows the currency icon and hides the footer; other slices
			// leave both as they were.
			if (sliceType == SliceType.OUTBOUND) {
				binding.availabilityFlightInfoView.setCurrencyIcon(currency)
				binding.footerView.footerContainer.visibility = View.GONE
			}
		}

	}

	override fun updateRibbon(ribbonViewModel: List<CalendarItemViewModel>?) {
		// A null ribbon is ignored; prices are updated in place without rebinding the calendar.
		ribbonViewModel?.let { this.binding.availabilityCalendarView.updatePrices(it) }
	}

	override fun navigateToFaresSummary() {
		BookingNavigator.openFareSummaryFor(this, BookingSummaryViewController.SummaryType.ONLY_FARES)
	}

	override fun navigateToSliceSummary(sliceId: String, summaryType: BookingSummaryViewController.SummaryType) {
		BookingNavigator.openSummaryFor(this, summaryType, sliceId)
	}

	override fun navigateToUpselling() {
		BookingNavigator.navigateToUpselling(this)
	}

	override fun navigateToReturnAvailability() {
		BookingNavigator.navigateToAvailabilityResults(this)
	}

	override fun setPickers(resident: PickerSelectable, largeFamily: PickerSelectable) {
		this.binding.residentPickerView.setSelectedItem(resident)
		this.binding.largeFamilyPickerView.setSelectedItem(largeFamily)
	}

	private fun setListeners() {
		// Must exist before the first touch, since dispatchTouchEvent reads this lateinit field.
		availabilityGestureRecognizer = AvailabilityGestureRecognizer(
			binding.availabilityLinesCollectionView, binding.cabinLabelsView, binding.swipeHelpView)
		binding.cabinLabelsView.setOnClickListener { presenter.onCabinLabelsClicked() }
		binding.availabilityCalendarView.onDayClick { presenter.onCalendarDayClick(it) }
		binding.currencyPickerView.onItemSelected { selected, _ ->
			presenter.onCurrencySelected(selected as MarketOption)
		}
		binding.availabilityFlightInfoView.setBackClickListener { onBackPressed() }
		binding.residentAndLargeFamilyContainer.setOnClickListener { navigateToResident() }
		binding.availabilityFlightInfoView.setCurrencyPickerListener { presenter.onCurrencyMenuButtonClick() }
		binding.footerView.totalPriceView.setOnClickListener { presenter.onTotalPriceClicked() }
	}

	private fun navigateToResident() {
		// Opens FilterActivity with no extras.
		val intent = Intent(this, FilterActivity::class.java)
		this.startActivity(intent)
	}

	override fun dispatchTouchEvent(event: MotionEvent): Boolean {
		// The recognizer sees each event first; when it returns true, normal dispatch is skipped.
		return availabilityGestureRecognizer.dispatchTouchEvent(event) || super.dispatchTouchEvent(event)
	}

	override fun onBackPressed() {
		// Only when all three pickers are GONE does back reach the presenter. Otherwise the
		// pickers close, the saved title returns and the main content is shown again.
		if (binding.currencyPickerView.visibility == View.GONE &&
			binding.largeFamilyPickerView.visibility == View.GONE &&
			binding.residentPickerView.visibility == View.GONE) {
			presenter.onBack()
		} else {
			title = titleHelp
			binding.currencyPickerView.hide()
			binding.residentPickerView.hide()
			binding.largeFamilyPickerView.hide()
			binding.innerContainer.visibility = View.VISIBLE
			binding.availabilityFlightInfoView.visibility = View.VISIBLE
			supportActionBar?.hide()
		}
	}

	override fun showLoading(arrivalCity: City) {
		// Hides the content with an animation, then plays the arrival-city text animation.
		transitionImageHelper?.hideAllViewsAnimatingContainer(binding.innerContainer)
		transitionImageHelper?.let { helper ->
			// Greets the logged user by name, otherwise shows no greeting
			val greeting = if (presenter.isUserLogged()) {
				getString(R.string.label_home_logged_greeting)
					.replace("{{name}}", loggedUserInfo?.name ?: "")
			} else {
				""
			}
			helper.showTextAnimation(arrivalCity, greeting)
		}
	}

	override fun hideCurrency() {
		binding.currencyPickerView?.hide()
		// Visibility is set to GONE explicitly so the GONE check in onBackPressed lets the next
		// back reach the presenter.
		binding.currencyPickerView?.visibility = View.GONE
		binding.innerContainer.visibility = View.VISIBLE
		supportActionBar?.show()
		binding.largeFamilyPickerView.visibility = View.GONE
		binding.residentPickerView.visibility = View.GONE
		binding.availabilityFlightInfoView.visibility = View.VISIBLE
		supportActionBar?.hide()
	}

	override fun hideLoading() {
		transitionImageHelper?.hideTextAnimation()
		transitionImageHelper?.showAllViewsAnimatingContainer(binding.innerContainer)
	}

	override fun showCurrencySelectionView(marketOptions: List<MarketOption>, selectedMarketOption: MarketOption) {
		val selectedItemId = selectedMarketOption.id
		// Destructuring takes the id and text of each MarketOption; only the option whose id
		// matches the selected one is marked selected.
		val items = marketOptions.map { (id, text) ->
			PickerSelectable(id, null, text, selectedItemId == id)
		}
		// The raw options are passed with the picker items, and the selection listener casts back
		// to MarketOption.
		binding.currencyPickerView?.bindK(marketOptions, items)
		binding.currencyPickerView?.show()
		binding.availabilityFlightInfoView.visibility = View.GONE
		// Replaces the screen title; onBackPressed restores it from titleHelp.
		title = getString(R.string.label_currency)
		binding.innerContainer.visibility = View.GONE
	}

	override fun showAvailabilityInfo(toastViewModel: ToastViewModel) {
		// A new toast is built on each call, using the application context.
		toast = IberiaToast(applicationContext, toastViewModel)
		toast.show()
	}

	override fun navigateToPriceBreakdown() {
		BookingNavigator.navigateToPriceBreakdown(this)
	}

	/**
	 * Gives the base class access to the injected presenter.
	 */
	override fun getPresenter(): BasePresenter<*> = presenter
}
