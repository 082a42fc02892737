/*
 * Shows the flight schedule for one airport and forwards each user action to an injected
 * SchedulePresenter. The presenter replies through the ScheduleViewController methods this
 * fragment implements. It is attached in onViewCreated, after the binding exists, and the
 * listeners are wired right after it. Taps on the tabs and the time header, and a chosen airport,
 * all reach the presenter as onFieldUpdated calls keyed by ScheduleViewController.Id. Refresh, the
 * airport picker and row taps have their own entry points, and update redraws the whole screen,
 * including the flight list, from one ScheduleViewModel.
 */
package com.quanorex.flightStatus.schedule.ui

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quanorex.android.R
import com.quanorex.android.databinding.FragmentFlightStatusScheduleBinding
import com.quanorex.common.picker.PickerForAirportActivity
import com.quanorex.common.picker.PickerForAirportActivityStarter
import com.quanorex.common.web.IberiaWebActivityStarter
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import com.quanorex.flightStatus.detail.ui.DetailActivity
import com.quanorex.flightStatus.schedule.logic.SchedulePresenter
import com.quanorex.flightStatus.schedule.logic.viewmodel.ScheduleFlightRowViewModel
import com.quanorex.flightStatus.schedule.logic.viewmodel.ScheduleViewModel
import com.quanorex.flightStatus.schedule.ui.view.ScheduleFlightRowItemView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.quanorex.core.presenters.BaseFragmentPresenter

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseFragment::class)
class ScheduleFragment : Hilt_ScheduleFragment(), ScheduleViewController {

    /**
     * Assigned in onCreateView, and every other method reads it, so none of them may run before
     * the view is created.
     */
    private lateinit var binding: FragmentFlightStatusScheduleBinding

    @Inject
    lateinit var presenter: SchedulePresenter
    /**
     * Hands the injected presenter to the base class, typed only as BaseFragmentPresenter.
     */
    override fun getPresenter(): BaseFragmentPresenter<*> = presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentFlightStatusScheduleBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter gets this fragment as its view controller only after the binding exists,
        // so an update it pushes at once finds the views inflated.
        presenter.onAttach(this)
        setListeners()
    }

    fun setListeners() {
        binding.flightStatusScheduleSwipeRefresh.setColorSchemeResources(R.color.iberia_light_red)
        binding.flightStatusScheduleSwipeRefresh.setOnRefreshListener { presenter.onRefresh() }
        binding.flightStatusScheduleContainerAirport.setOnClickListener { presenter.onAirportPickerClick() }
        binding.flightStatusScheduleTabItemDepartures.setOnClickListener {
            // The second argument carries a value only for AIRPORT; tab and sort taps pass null.
            presenter.onFieldUpdated(ScheduleViewController.Id.DEPARTURES, null)
        }
        binding.flightStatusScheduleTabItemArrivals.setOnClickListener {
            presenter.onFieldUpdated(ScheduleViewController.Id.ARRIVALS, null)
        }
        binding.flightStatusScheduleHeaderTime.setOnClickListener {
            presenter.onFieldUpdated(ScheduleViewController.Id.TIME_SORT, null)
        }
        binding.flightStatusScheduleFooterOneWorld.setOnClickListener {
            IberiaWebActivityStarter.start(context, getString(R.string.url_one_world))
        }
    }

    override fun update(model: ScheduleViewModel) {
        // Any model ends a pull-to-refresh, so the swipe spinner stops even while isLoading is
        // true; the separate loading view covers that case.
        binding.flightStatusScheduleSwipeRefresh.isRefreshing = false
        binding.flightStatusScheduleLabelAirportCode.update(model.airportCode)
        binding.flightStatusScheduleLabelAirportCity.update(model.airportCity)
        binding.flightStatusScheduleLabelAirportCity.setTypeface(binding.flightStatusScheduleLabelAirportCity.typeface, Typeface.BOLD)
        binding.flightStatusScheduleLabelAirportName.update(model.airportName)
        binding.flightStatusScheduleTabItemDepartures.bind(model.departuresTab)
        binding.flightStatusScheduleTabItemArrivals.bind(model.arrivalsTab)
        // The arrow points up when sortingDesc is true and down otherwise.
        binding.flightStatusScheduleHeaderImageTimeArrow.setImageResource(
            if (model.sortingDesc) R.drawable.ic_arrow_up
            else R.drawable.ic_arrow_down
        )
        // With the departures tab selected the column header reads the arrival label, otherwise
        // the departure label.
        binding.flightStatusScheduleHeaderAirport.update(
            getString(if (model.departuresTab.selected) R.string.label_arrival else R.string.label_departure)
        )
        binding.flightStatusScheduleLoading.visibility = if (model.isLoading) View.VISIBLE else View.GONE
        // The empty label appears only once loading has ended with no rows. For example, isLoading
        // false with zero flightRows shows it, while isLoading true hides it even with zero rows;
        // the two footers follow isLoading alone.
        binding.flightStatusScheduleLabelEmpty.visibility = if (!model.isLoading && model.flightRows.isEmpty()) View.VISIBLE else View.GONE
        binding.flightStatusScheduleFooterOneWorld.visibility = if (model.isLoading) View.GONE else View.VISIBLE
        binding.flightStatusScheduleFooterLastUpdated.visibility = if (model.isLoading) View.GONE else View.VISIBLE
        (binding.flightStatusScheduleListFlights as SimpleCollectionView<ScheduleFlightRowItemView, ScheduleFlightRowViewModel>)
            .setList(model.flightRows) { flight ->
                ScheduleFlightRowItemView(requireContext()).apply {
                    // Each row's lambda captures its own flight's id and ignores the id the item
                    // view passes in.
                    setOnItemClick { presenter.onRowClick(flight.flightId) }
                }
            }
        binding.flightStatusScheduleFooterLastUpdated.update(model.lastUpdated)
    }

    override fun showAirportPicker() {
        // The listener is set on PickerForAirportActivity itself rather than passed in the launch
        // intent, so it must be assigned before the picker starts. The chosen item's id comes back
        // as an AIRPORT update.
        PickerForAirportActivity.onAirportSelectedListener = { itemSelected, _ ->
            presenter.onFieldUpdated(ScheduleViewController.Id.AIRPORT, itemSelected.id)
        }
        PickerForAirportActivity.setCacheKey("FLIGHT_STATUS_AIRPORTS")
        PickerForAirportActivityStarter.start(context, getString(R.string.label_select_airport))
    }

    override fun navigateToFlightDetail() {
        // The intent carries no extras; the tapped row's id reaches only presenter.onRowClick.
        startActivity(Intent(requireContext(), DetailActivity::class.java))
    }
}
