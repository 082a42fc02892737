/*
 * Android fragment that links the flight form views to FlightPresenter. It inflates the view
 * binding and attaches itself as the view controller. It then forwards each field change, tagged
 * with its Id, and the search click to the presenter. The presenter sends back a FlightViewModel
 * through update, which redraws all four views.
 */
package com.quanorex.flightStatus.flight.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quanorex.android.databinding.FragmentFlightStatusFlightBinding
import com.quanorex.core.models.PickerSelectable
import com.quanorex.core.presenters.BaseFragmentPresenter
import com.quanorex.flightStatus.detail.ui.DetailActivityStarter
import com.quanorex.flightStatus.flight.logic.FlightPresenter
import com.quanorex.flightStatus.flight.logic.viewmodel.FlightViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseFragment::class)
class FlightFragment : Hilt_FlightFragment(), FlightViewController {

    /**
     * Set in onCreateView; reading it earlier throws, so listeners and update must not run before
     * that.
     */
    private lateinit var binding: FragmentFlightStatusFlightBinding

    @Inject
    lateinit var presenter: FlightPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFlightStatusFlightBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attaching comes after the view exists because the presenter may call update at once, and
        // that needs binding.
        presenter.onAttach(this)
        setListeners()
    }

    fun setListeners() {
        binding.flightStatusFlightPickerCompany.onItemSelected { item: PickerSelectable, _: Int ->
            presenter.onFieldUpdated(FlightViewController.Id.COMPANY, item.id)
        }

        binding.flightStatusFlightInputFlightNumber.onTextChange {
            presenter.onFieldUpdated(FlightViewController.Id.FLIGHT_NUMBER, it)
        }

        // The date sends originalReference rather than id; FlightViewModelBuilder finds the
        // selection by comparing list ids with this value's string form.
        binding.flightStatusFlightPickerDate.onItemSelected { item: PickerSelectable, _: Int ->
            presenter.onFieldUpdated(FlightViewController.Id.DATE, item.originalReference)
        }

        binding.flightStatusFlightButtonSearch.setOnClickListener {
            presenter.onSearchClick()
        }
    }

    /**
     * Each view is redrawn from its model, so this method is the only place where presenter state
     * reaches the screen.
     */
    override fun update(model: FlightViewModel) {
        binding.flightStatusFlightPickerCompany.update(model.company)
        binding.flightStatusFlightInputFlightNumber.update(model.flightNumber)
        binding.flightStatusFlightPickerDate.update(model.date)
        binding.flightStatusFlightButtonSearch.update(model.searchButton)
    }

    override fun navigateToDetail() {
        DetailActivityStarter.start(context)
    }

    override fun getPresenter(): BaseFragmentPresenter<*> {
        return presenter
    }
}
