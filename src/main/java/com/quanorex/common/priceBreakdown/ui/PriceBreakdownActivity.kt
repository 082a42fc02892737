/*
 * Shows a trip's price breakdown as filled in by PriceBreakdownPresenter. The presenter is
 * attached in onCreate once the view binding exists, and reattached on each resume. The presenter
 * pushes a PriceBreakdownViewModel into update, which writes the total and the group list. update
 * also shows or hides the optional sections: Avios info, fare conditions, airport taxes, pending
 * price and the total in the user's currency. A full breakdown changes the header styling and the
 * exit animation, which onBackPressed then applies.
 */
package com.quanorex.common.priceBreakdown.ui

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import com.quanorex.android.R
import com.quanorex.android.common.core_ui.components.avios.AviosInfoSection
import com.quanorex.android.databinding.ActivityPriceBreakdownBinding
import com.quanorex.common.priceBreakdown.logic.PriceBreakdownPresenter
import com.quanorex.common.priceBreakdown.logic.viewModels.PriceBreakdownViewModel
import com.quanorex.common.priceBreakdown.ui.views.BreakdownDetailItemView
import com.quanorex.common.priceBreakdown.ui.views.BreakdownGroupFaresItemView
import com.quanorex.common.priceBreakdown.ui.views.BreakdownGroupItemView
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.base.setupBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class PriceBreakdownActivity : Hilt_PriceBreakdownActivity(), PriceBreakdownViewController {

    private lateinit var binding: ActivityPriceBreakdownBinding

    /**
     * Set to true only by update for a full breakdown and never reset here, so once true the exit
     * animation stays slide-to-right.
     */
    var exitFromLeft: Boolean = false

    @Inject
    lateinit var presenter: PriceBreakdownPresenter

    override fun getPresenter(): BasePresenter<PriceBreakdownViewController> {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created before the presenter attaches, because update and the listeners
        // read it.
        binding = setupBinding {
            ActivityPriceBreakdownBinding.inflate(layoutInflater, it, true)
        }
        supportActionBar?.hide()
        presenter.onAttach(this)
        setListeners()
    }

    /**
     * Assigned only when a view model carries Avios info; reading it before that throws.
     */
    lateinit var composeView: ComposeView

    private fun setListeners() {

        // Tapping the header behaves like the back button, including its exit animation.
        binding.priceBreakdownHeader.setOnClickListener {
            onBackPressed()
        }

        // Expanded or collapsed is read from the list's own visibility: expanding turns the arrow
        // to 180 degrees, collapsing back to 0.
        binding.airportTaxesArrow.setOnClickListener {
            if (binding.airportTaxesList.visibility == View.GONE) {
                it.rotation = 180F
                binding.airportTaxesList.visibility = View.VISIBLE
            } else {
                it.rotation = 0F
                binding.airportTaxesList.visibility = View.GONE
            }
        }
    }

    /**
     * Reattaching on every resume lets the presenter push a fresh view model to this view again.
     */
    override fun onResume(isFirstLaunch: Boolean) {
        super.onResume(isFirstLaunch)
        presenter.onReattach(this)
    }

    override fun getActivity(): BaseActivity {
        return this
    }

    override fun update(viewModel: PriceBreakdownViewModel) {
        // A full breakdown turns the icon 90 degrees, drops the container padding, tints the
        // header and switches the back animation to exit right.
        if (viewModel.fullBreakdown) {
            binding.totalBreakdownIconView.rotation = 90f
            exitFromLeft = true
            binding.priceBreakdownContainer.setPadding(0, 0, 0, 0)
            binding.priceBreakdownHeader.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.iberia_light_gray
                )
            )
        }
        binding.priceBreakdownTotal.text = viewModel.priceTotal
        binding.totalTextView.text = viewModel.totalText
        // One BreakdownGroupItemView is created per group. Every child then gets a no-op listener,
        // so tapping an element does nothing.
        binding.priceBreakdownCollection.setList(viewModel.priceBreakdownGroups) { ->
            BreakdownGroupItemView(this)
        }
        binding.priceBreakdownCollection.forEachChild {
            (it as BreakdownGroupItemView).setBreakdownElementsListeners { _, _, _ -> }
        }

        // Without Avios info the compose section is left as laid out and composeView stays unset.
        viewModel.aviosInfo?.let { info ->
            composeView = findViewById(R.id.aviosInfoSection)
            composeView.setContent {
                AviosInfoSection(
                    aviosUiState = info
                )
            }
        }
        // Extras are shown if there is a non-empty fare condition list or any airport taxes. An
        // empty but non-null fare list with no taxes hides the extras, even though the fare group
        // below is still set visible.
        if (!viewModel.fareConditions.isNullOrEmpty() || viewModel.airportTaxes != null) {
            binding.breakdownExtras.visibility = View.VISIBLE
        } else {
            binding.breakdownExtras.visibility = View.GONE
        }
        if (viewModel.fareConditions == null) {
            binding.fareConditionsGroup.visibility = View.GONE
        } else {
            binding.fareConditionsGroup.visibility = View.VISIBLE
            binding.fareConditionsGroup.setList(viewModel.fareConditions) { ->
                BreakdownGroupFaresItemView(context)
            }
        }
        if (viewModel.airportTaxes == null) {
            binding.airportTaxesList.visibility = View.GONE
            binding.airportTaxes.visibility = View.GONE
        } else {
            binding.breakdownExtras.visibility = View.VISIBLE
            binding.airportTaxes.visibility = View.VISIBLE
            binding.airportTaxesList.setList(viewModel.airportTaxes) { ->
                BreakdownDetailItemView(context)
            }
        }

        //Pending price
        if (viewModel.pendingPrice.isEmpty()) {
            // An empty pending price hides its row; the text is written only when it is non-empty.
            binding.pendingPriceContainer.visibility = View.GONE
        } else {
            binding.pendingPriceContainer.visibility = View.VISIBLE
            binding.pendingPrice.text = viewModel.pendingPrice
        }

        // The total in the user's own currency follows the same rule: an empty string hides its
        // container.
        if (viewModel.myCurrencyPriceText.isEmpty()) {
            binding.dccTotalPriceContainer.visibility = View.GONE
        } else {
            binding.dccTotalPriceContainer.visibility = View.VISIBLE
            binding.dccTotalPrice.text = viewModel.myCurrencyPriceText
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (exitFromLeft) {
            // The transition is overridden right after the default back handling finishes the
            // screen. No enter animation is used, and the exit slides right for a full breakdown
            // or down to the bottom otherwise.
            overridePendingTransition(R.anim.animation_none, R.anim.animation_exit_to_right)
        } else {
            overridePendingTransition(R.anim.animation_none, R.anim.to_bottom)
        }
    }
}
