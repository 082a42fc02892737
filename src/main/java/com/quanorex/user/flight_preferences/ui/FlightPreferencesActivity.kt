/*
 * Shows the flight-preferences screen and forwards every widget event to the injected presenter,
 * which answers through the FligthPreferencesViewController methods. The events are taps on the
 * airport and special-needs rows, plus item selection and picker opening on the seat and diet
 * selectors. update redraws the four sections from one view model, and the navigateTo methods
 * delegate to UserNavigator. The two picker methods load static fields on a picker activity before
 * starting it. The presenter is attached in onCreate before any listener can fire, then reattached
 * in every onResume, including the first one that follows onCreate.
 */
package com.quanorex.user.flight_preferences.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityFlightPreferencesBinding
import com.quanorex.common.picker.PickerForAirportActivity
import com.quanorex.common.picker.PickerForAirportActivityStarter
import com.quanorex.common.picker.PickerForDictionaryAirportActivity
import com.quanorex.common.picker.PickerForDictionaryAirportActivityStarter
import com.quanorex.core.models.PickerForAirportSelectable
import com.quanorex.core.models.PickerForAirportSelectableBase
import com.quanorex.core.models.PickerForDictionaryAirportSelectable
import com.quanorex.core.models.PickerForDictionaryAirportSelectableBase
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.user.UserNavigator
import com.quanorex.user.flight_preferences.logic.FlightPreferencesPresenter
import com.quanorex.user.flight_preferences.logic.viewModels.FligthPreferencesViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import rx.functions.Action2

@AndroidEntryPoint(BaseActivity::class)
class FlightPreferencesActivity : FligthPreferencesViewController, Hilt_FlightPreferencesActivity() {

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityFlightPreferencesBinding

    @Inject
    lateinit var presenter: FlightPreferencesPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt performs the injection inside super.onCreate, so presenter must not be touched
        // before this call.
        super.onCreate(savedInstanceState)
        // The third argument true attaches the inflated layout to the parent that setupBinding
        // passes in as it.
        binding = setupBinding { ActivityFlightPreferencesBinding.inflate(layoutInflater, it, true) }
        setToolbarIcon(R.drawable.ic_menu_back)
        showToolbarSeparator(false)
        setTitle(R.string.label_travel_preferences)
        // Attaching before setListeners means any callback the listeners trigger already has a
        // view to talk back to.
        presenter.onAttach(this)
        setListeners()
    }

    private fun setListeners() {
        binding.apply {
            preferredAirport.setOnClickListener { presenter.onPreferredAirport() }
            // The selected item's id is tagged with SEAT so that the shared onFieldUpdated can
            // tell which dropdown changed; the second lambda argument is ignored.
            seatPreference.onItemSelected { item, _ -> presenter.onFieldUpdated(FligthPreferencesViewController.Id.SEAT, item.id) }
            seatPreference.onShowPickerListener { presenter.onShowPreferredSeats() }
            specialDiet.onItemSelected { item, _ -> presenter.onFieldUpdated(FligthPreferencesViewController.Id.DIET, item.id) }
            specialDiet.onShowPickerListener { presenter.onShowPreferredDiets() }
            specialNeeds.setOnClickListener { presenter.onSpecialNeeds() }
        }
    }

    override fun update(viewModel: FligthPreferencesViewModel) {
        binding.apply {
            // Rows that only navigate use bind, while the two dropdowns use update, which also
            // carries their selectable items.
            preferredAirport.bind(viewModel.navigateToSectionPreferredAirportViewModel)
            seatPreference.update(viewModel.navigateToSectionSeatPreferenceViewModel)
            specialDiet.update(viewModel.navigateToSectionSpecialDietViewModel)
            specialNeeds.bind(viewModel.navigateToSectionSpecialNeedsViewModel)
        }
    }

    override fun navigateToPreferredAirport() = UserNavigator.navigateToPreferredAirport(this)

    override fun navigateToSeatPreference() = UserNavigator.navigateToSeatPreference(this)

    override fun navigateToSpecialDiet() = UserNavigator.navigateToSpecialDiet(this)

    override fun navigateToSpecialNeeds() = UserNavigator.navigateToSpecialNeeds(this)

    override fun showAirportPicker(departureCities: List<PickerForDictionaryAirportSelectableBase>) {
        // The picker reads its items from a static field, so the list has to be assigned before
        // start is called.
        PickerForDictionaryAirportActivity.list = departureCities as List<PickerForDictionaryAirportSelectable>
        PickerForDictionaryAirportActivity.onAirportSelectedListener = Action2 { _, _ -> }
        PickerForDictionaryAirportActivityStarter.start(this, getString(R.string.label_preferred_airport_data).uppercase())
    }

    override fun showArrivalCityPicker(arrivalCities: List<PickerForAirportSelectableBase>) {
        PickerForAirportActivity.list = arrivalCities as List<PickerForAirportSelectable>
        // The chosen airport goes back to the presenter, and opening the picker screen is reported
        // through onShowScreenListener; both must be set before start.
        PickerForAirportActivity.onAirportSelectedListener = { itemSelected, _ -> presenter.onAirportChanged(itemSelected) }
        PickerForAirportActivity.onShowScreenListener = { presenter.onShowPreferredAirports() }
        PickerForAirportActivity.setCacheKey("FLIGHT_PREFERENCES_DEPARTURE")
        PickerForAirportActivityStarter.start(this, getString(R.string.label_select_airport))
    }

    /**
     * Returning true keeps the options menu displayed, even though this class inflates no items
     * into it.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar icon set in onCreate arrives as android.R.id.home, and tapping it simply
        // closes this screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        presenter.onReattach(this)
    }

    override fun getPresenter(): BasePresenter<*> = presenter
}
