/*
 * Shows the flight-status route search form and forwards picker selections, airport-list requests
 * and the search tap to RoutePresenter, which answers through update, showPicker and
 * navigateToResults. The view is inflated first, then onViewCreated attaches the presenter and
 * wires the listeners, so binding already exists before the presenter can push a model. Each field
 * change reaches the presenter as a RouteViewController.Id paired with a value.
 */
package com.quanorex.flightStatus.route.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.databinding.FragmentFlightStatusRouteBinding
import com.quanorex.core.presenters.BaseFragmentPresenter
import com.quanorex.flightStatus.results.ui.ResultsActivityStarter
import com.quanorex.flightStatus.route.logic.RoutePresenter
import com.quanorex.flightStatus.route.logic.viewmodel.RouteViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseFragment::class)
class RouteFragment : Hilt_RouteFragment(), RouteViewController {

  /**
   * Assigned in onCreateView and read by every other method, so none of them may run before the
   * view exists, or an UninitializedPropertyAccessException is thrown.
   */
  private lateinit var binding: FragmentFlightStatusRouteBinding

  @Inject
  lateinit var ibAnalyticsManager: IBAnalyticsManagerInterface

  @Inject
  lateinit var presenter: RoutePresenter

  override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFlightStatusRouteBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attaching before setListeners means the presenter is in place before any listener can
        // fire a callback into it.
        presenter.onAttach(this)
        setListeners()
    }

    fun setListeners() {
        binding.flightStatusRoutePickerDeparture.run {
            setActionOnClick {
                // Tapping either airport picker only logs an analytics view event; the chosen
                // airport reaches the presenter through onItemSelected.
                ibAnalyticsManager.sendViewEvent("seleccion aeropuerto")
            }

            onItemSelected { item, _ ->
                presenter.onFieldUpdated(RouteViewController.Id.DEPARTURE, item.id)
            }

            // The list is requested on demand and tagged with DEPARTURE, so the presenter knows
            // which picker asked for it.
            onListRequired { presenter.retrieveAirportList(RouteViewController.Id.DEPARTURE) }
        }

        binding.flightStatusRoutePickerArrival.run {
            setActionOnClick {
                ibAnalyticsManager.sendViewEvent("seleccion aeropuerto")
            }

            onItemSelected { item, _ ->
                presenter.onFieldUpdated(RouteViewController.Id.ARRIVAL, item.id)
            }

            onListRequired { presenter.retrieveAirportList(RouteViewController.Id.ARRIVAL) }
        }

        binding.flightStatusRoutePickerDate.run {
            onItemSelected { item, _ ->
                presenter.onFieldUpdated(RouteViewController.Id.DATE, item.originalReference)
            }
        }

        binding.flightStatusRouteButtonSearch.setOnClickListener {
            presenter.onSearchClick()
        }

        binding.flightStatusRoutePickerCompany.onItemSelected { item, _ ->
            presenter.onFieldUpdated(RouteViewController.Id.COMPANY, item.id)
        }
    }

    /**
     * Refreshes all five widgets from the one model, so every call has to carry the full form
     * state and not just the changed field.
     */
    override fun update(model: RouteViewModel) {
        binding.run {
            flightStatusRoutePickerDeparture.update(model.departure)
            flightStatusRoutePickerArrival.update(model.arrival)
            flightStatusRoutePickerDate.update(model.date)
            flightStatusRoutePickerCompany.update(model.company)
            flightStatusRouteButtonSearch.update(model.searchButton)
        }
    }

    override fun showPicker(pickerId: RouteViewController.Id) {
        when (pickerId) {
            RouteViewController.Id.DEPARTURE -> binding.flightStatusRoutePickerDeparture.showPicker()
            RouteViewController.Id.ARRIVAL -> binding.flightStatusRoutePickerArrival.showPicker()
            RouteViewController.Id.COMPANY -> binding.flightStatusRoutePickerCompany.showPicker()
            else -> Unit
        }
    }

    override fun navigateToResults() {
        ResultsActivityStarter.start(context)
    }

    /**
     * Hands the injected presenter to the base fragment class.
     */
    override fun getPresenter(): BaseFragmentPresenter<*> = presenter
}
