/*
 * Shows flight status search results. The activity inflates its binding, attaches the injected
 * presenter, and the presenter pushes a ResultsViewModel back through update. That fills the
 * header labels and rebuilds the list of flight rows. Tapping a row hands its flight id to the
 * presenter, which answers through navigateToFlightDetail. The binding is set in onCreate before
 * the presenter is attached, so update can be called from then on.
 */
package com.quanorex.flightStatus.results.ui

import activitystarter.MakeActivityStarter
import android.os.Bundle
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityFlightStatusResultsBinding
import com.quanorex.common.web.IberiaWebActivityStarter
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import com.quanorex.flightStatus.common.logic.viewmodel.FlightStatusInfoItemViewModel
import com.quanorex.flightStatus.common.ui.view.FlightStatusInfoItemView
import com.quanorex.flightStatus.detail.ui.DetailActivityStarter
import com.quanorex.flightStatus.results.logic.ResultsPresenter
import com.quanorex.flightStatus.results.logic.viewmodel.ResultsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
@MakeActivityStarter
class ResultsActivity : Hilt_ResultsActivity(), ResultsViewController {
    private lateinit var binding: ActivityFlightStatusResultsBinding

    @Inject
    lateinit var presenter: ResultsPresenter

    /**
     * Hands the injected presenter to the base activity as an untyped BasePresenter.
     */
    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setupBinding passes the parent in as it, and inflate with attachToParent true adds the
        // layout to it; the binding is kept for later update calls.
        binding = setupBinding { ActivityFlightStatusResultsBinding.inflate(layoutInflater, it, true) }

        // The toolbar separator and action bar are hidden because the layout has its own back
        // button, wired in setListeners.
        showToolbarSeparator(false)
        supportActionBar?.hide()

        // Attaching comes after the binding is set, so any update the presenter triggers finds the
        // views ready.
        presenter.onAttach(baseViewController = this)
        setListeners()
    }

    private fun setListeners() {
        binding.flightStatusResultsButtonBack.setOnClickListener { finish() }
        binding.flightStatusResultsFooterOneWorld.setOnClickListener {
            IberiaWebActivityStarter.start(this, getString(R.string.url_one_world))
        }
    }

    override fun update(model: ResultsViewModel) {
        binding.flightStatusResultsLabelDeparture.update(model.departure)
        binding.flightStatusResultsLabelArrival.update(model.arrival)
        binding.flightStatusResultsLabelDate.update(model.date)
        binding.flightStatusResultsFooterLastUpdated.update(model.lastUpdated)

        // The binding exposes the list with generic types, so it is cast to the concrete row view
        // and model types; setList builds one FlightStatusInfoItemView per entry in model.results
        // through this factory.
        @Suppress("UNCHECKED_CAST")
        (binding.flightStatusResultsList as SimpleCollectionView<FlightStatusInfoItemView, FlightStatusInfoItemViewModel>)
            .setList(model.results) { flight ->
                FlightStatusInfoItemView(this).apply {
                    setOnItemClick {
                        // flightId is read from the captured row item at tap time and must be
                        // non-null, since the !! throws otherwise.
                        val flightId = flight.flightId!!
                        presenter.onFlightClick(flightId = flightId)
                    }
                }
            }
    }

    /**
     * No flight id is passed here; the chosen one already went to the presenter through
     * onFlightClick.
     */
    override fun navigateToFlightDetail() {
        DetailActivityStarter.start(this)
    }

    override fun onResume() {
        super.onResume()
        // Reattaching on every resume points the presenter at this instance again and lets it
        // refresh the view, for example after returning from the detail screen.
        presenter.onReattach(baseViewController = this)
    }
}
