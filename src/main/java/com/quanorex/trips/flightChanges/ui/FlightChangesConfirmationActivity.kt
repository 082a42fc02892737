/*
 * Shows the accepted flight changes with a button that leads on to managing the booking. onCreate
 * inflates the binding, hides the action bar and wires the back and bottom buttons. It then
 * attaches to the injected presenter, which fills the list through update and triggers
 * navigateToBooking with a surname and locator.
 */
package com.quanorex.trips.flightChanges.ui

import android.os.Bundle
import com.quanorex.android.databinding.ActivityAcceptChangesConfirmationBinding
import com.quanorex.checkin.models.LocatorAndSurname
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.trips.common.ui.TripsNavigator
import com.quanorex.trips.flightChanges.logic.FlightChangesConfirmationPresenter
import com.quanorex.trips.flightChanges.logic.viewModel.FlightChangeItemViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class FlightChangesConfirmationActivity : Hilt_FlightChangesConfirmationActivity(), FlightChangesConfirmationViewController {
    @Inject
    lateinit var presenter: FlightChangesConfirmationPresenter
    private lateinit var binding: ActivityAcceptChangesConfirmationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding() {
            ActivityAcceptChangesConfirmationBinding.inflate(layoutInflater, it, true)
        }
        supportActionBar?.apply {
            showToolbarSeparator(false)
            hide()
        }
        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.bottomButton.setOnClickListener {
            presenter.navigateToBooking()
        }
        // Attaching comes last so the binding and listeners exist before the presenter can call
        // update.
        presenter.onAttach(this@FlightChangesConfirmationActivity)
    }

    override fun getPresenter(): BasePresenter<*> = presenter

    override fun update(viewModel: List<FlightChangeItemViewModel>) {
        // An empty list leaves whatever the list view already shows instead of clearing it.
        if(viewModel.size>0){
            binding.acceptedChangesList.setList(viewModel) { ->FlightChangeConfirmedItemView(context)}
        }
    }

    override fun navigateToBooking(
        surname: String,
        locator: String
    ) {
        // The arguments are swapped here because LocatorAndSurname takes the locator first.
        TripsNavigator.navigateToMMBStart(this, LocatorAndSurname(locator, surname), null)
    }


}
