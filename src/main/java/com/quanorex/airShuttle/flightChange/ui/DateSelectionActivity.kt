/*
 * Lets the user choose a flight date and time-of-day for a flight change. Edits from the date and
 * schedule fields go to the injected presenter. The presenter sends back a DateSelectionViewModel
 * through update(), which refreshes both fields and the segment summary. When the presenter calls
 * navigateToChangeFlightSelectionView, the selected time-of-day goes on to the next screen. The
 * binding is created before the presenter is attached and before any listener is set, because
 * update() and the listeners read it.
 */
package com.quanorex.airShuttle.flightChange.ui

import android.os.Bundle
import android.view.MenuItem
import com.quanorex.airShuttle.common.ui.AirShuttleNavigator
import com.quanorex.airShuttle.flightChange.logic.DateSelectionPresenter
import com.quanorex.airShuttle.flightChange.logic.entities.TimeOfTheDaySelection
import com.quanorex.airShuttle.flightChange.logic.viewModels.DateSelectionViewModel
import com.quanorex.airShuttle.flightChange.ui.viewControllers.DateSelectionViewController
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityDateSelectionBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Passing the base class makes the generated Hilt_DateSelectionActivity extend
 * AirShuttleBaseActivity, so this activity gets that base's behaviour plus injection.
 */
@AndroidEntryPoint(com.quanorex.airShuttle.common.ui.AirShuttleBaseActivity::class)
class DateSelectionActivity : Hilt_DateSelectionActivity(), DateSelectionViewController {

    private lateinit var binding: ActivityDateSelectionBinding

    @Inject
    lateinit var dateSelectionPresenter: DateSelectionPresenter

    val presenter
        get() = dateSelectionPresenter
    override fun getPresenter(): BasePresenter<*> = dateSelectionPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // update() reads binding, so it must be assigned before presenter.onAttach below.
        binding = setupBinding { ActivityDateSelectionBinding.inflate(layoutInflater, it, true) }
        setTitle(R.string.label_change_flight)
        setToolbarIcon(R.drawable.ic_menu_back)

        presenter.onAttach(this)

        setListeners()
    }

    private fun setListeners() {
        binding.flightDateField.onDateChange { presenter.onDateChanged(it) }
        // The value is cast straight to TimeOfTheDaySelection. Any other value type from this
        // field throws ClassCastException.
        binding.flightScheduleField.onFieldChanged { _, value ->
            presenter.onTimeOfTheDayChanged(value as TimeOfTheDaySelection)
        }
        binding.submitButton.onClicked { presenter.onSubmitButtonClicked() }
    }

    override fun update(viewModel: DateSelectionViewModel) {
        with(binding) {
            flightDateField.update(viewModel.dateFieldViewModel)
            flightScheduleField.update(viewModel.timeOfTheDayField)
            segmentInfoView.bind(viewModel.segmentViewModel)
        }
    }

    /**
     * Hands the chosen selection to the navigator, which opens the next flight-selection step from
     * this activity.
     */
    override fun navigateToChangeFlightSelectionView(timeOfTheDayField: TimeOfTheDaySelection) {
        AirShuttleNavigator.navigateToChangeFlightSelection(this, timeOfTheDayField)
    }

    /**
     * The toolbar icon set in onCreate arrives as android.R.id.home and acts as back. Every other
     * item falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
