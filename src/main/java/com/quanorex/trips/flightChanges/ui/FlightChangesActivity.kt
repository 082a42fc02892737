/*
 * Screen listing an order's flight changes. `onCreate` builds the layout and click listeners, then
 * attaches the presenter, which pushes a `FlightChangesViewModel` through `update`. Accept and
 * bottom-button clicks go back to the presenter, which calls the navigation methods defined here.
 */
package com.quanorex.trips.flightChanges.ui

import android.os.Bundle
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityFlightChangesBinding
import com.quanorex.common.viewModels.SegmentInfoViewModel
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import com.quanorex.trips.common.ui.TripsNavigator
import com.quanorex.trips.flightChanges.logic.FlightChangesPresenter
import com.quanorex.trips.flightChanges.logic.viewModel.FlightChangesViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class FlightChangesActivity : Hilt_FlightChangesActivity(), FlightChangesViewController {

    private lateinit var binding: ActivityFlightChangesBinding

    @Inject
    lateinit var presenter: FlightChangesPresenter

    override fun getPresenter(): BasePresenter<*> = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = setupBinding { ActivityFlightChangesBinding.inflate(layoutInflater, it, true) }
        supportActionBar?.let {
            showToolbarSeparator(false)
            it.hide()
        }

        binding.acceptButton.setOnClickListener {
            presenter.onSubmit()
        }
        binding.back.setOnClickListener {
            onBackPressed()
        }
        // Attached last so the binding and listeners already exist when the presenter first calls
        // `update`.
        presenter.onAttach(this)
    }

    /**
     * Sets the title and description texts, fills the list with one `FlightChangeItemView` per
     * section, then configures the accept button and bottom controls.
     */
    override fun update(viewModel: FlightChangesViewModel) {
        with(binding) {
            changeTypeText.text = resources.getString(
                if (viewModel.unconditionalChanges) R.string.title_disruption_mmb
                else R.string.label_title_involuntary_changes_sorry
            )
            changeTypeInfoText.text = resources.getString(
                if (viewModel.unconditionalChanges && !viewModel.channelIbcom) R.string.label_disruption_not_iberia_ticket
                else R.string.label_title_involuntary_changes_sorry_desc
            )
            // The single-change description overrides whichever description was chosen just above.
            if (viewModel.onlyOneChange) {
                changeTypeInfoText.text = resources.getString(R.string.title_schedule_change_desc)
            }

            (changedFlightsCollection as SimpleCollectionView<FlightChangeItemView, List<SegmentInfoViewModel>>).setList(
                viewModel.flightChanges
            ) { ->
                FlightChangeItemView(
                    context
                )
            }

            // The accept button is only ever hidden here, never made visible again.
            if (!viewModel.acceptChangesAvailable) {
                acceptButton.visibility = View.GONE
            }

            viewModel.bottomControlsViewModel?.let {
                additionalOptions.visibility = View.VISIBLE
                bottomControls.bind(it)

                // With refund available, button 1 goes to refund and button 2 to date change,
                // matching the builder's button order. With date change alone, it is button 1.
                if (viewModel.refundAvailable) {
                    bottomControls.onButton1Click {
                        presenter.navigateToRefund()
                    }
                    bottomControls.onButton2Click {
                        presenter.navigateToChangeDate()
                    }
                } else if (viewModel.flightChangAvailable) {
                    bottomControls.onButton1Click { presenter.navigateToChangeDate() }
                }
            }
        }
    }

    /**
     * Finishing removes this screen from the back stack once the confirmation screen opens.
     */
    override fun navigateToChangeConfirmation() {
        TripsNavigator.navigateToFlightChangesConfirmationActivity(this)
        finish()
    }

    override fun navigateToRefund(navigateToSelection: Boolean) {
        TripsNavigator.navigateToRefundActivity(this, navigateToSelection)

    }

    /**
     * Finishes explicitly after the default back handling; the back arrow also routes through
     * here.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
