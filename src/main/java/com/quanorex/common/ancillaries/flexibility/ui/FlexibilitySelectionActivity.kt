/*
 * Hosts the flexibility ancillary screen. onCreate reads the flow from the intent, picks the
 * matching qualified presenter from a Hilt entry point, and attaches itself as that presenter's
 * view. User actions (offer taps, accept, price tap, back) are forwarded to the presenter. The
 * presenter calls back through update to redraw the offer list and footer total, and through
 * showPrice to open the price breakdown. An unrecognised flow finishes the activity before any
 * presenter is assigned.
 */
package com.quanorex.common.ancillaries.flexibility.ui

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityFlexibilitySelectionBinding
import com.quanorex.common.ancillaries.flexibility.logic.FlexibilityOfferViewModel
import com.quanorex.common.ancillaries.flexibility.logic.FlexibilitySelectionPresenter
import com.quanorex.common.ancillaries.flexibility.logic.FlexibilitySelectionViewModel
import com.quanorex.common.ancillaries.flexibility.ui.views.FlexibilityOfferItemView
import com.quanorex.common.priceBreakdown.ui.PriceBreakdownV2Activity
import com.quanorex.core.di.modules.BookingQualifier
import com.quanorex.core.di.modules.CheckinQualifier
import com.quanorex.core.di.modules.TripsQualifier
import com.quanorex.core.entities.Flow
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.views.collection.SimpleCollectionView

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.components.ActivityComponent

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class FlexibilitySelectionActivity : Hilt_FlexibilitySelectionActivity(),
    FlexibilityViewController {

    /**
     * Assigned in onCreate from the entry point; it stays uninitialised when the flow is not
     * recognised.
     */
    lateinit var presenter: FlexibilitySelectionPresenter

    private lateinit var binding: ActivityFlexibilitySelectionBinding

    var flowType: Flow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding {
            ActivityFlexibilitySelectionBinding.inflate(
                layoutInflater, it, true
            )
        }

        title = resources.getString(R.string.label_button_flexibility)

        setToolbarIcon(R.drawable.ic_menu_back)

        // The as? cast yields null when the "flow" extra is missing or is not a Flow, which sends
        // the when below to its else branch.
        flowType = intent.extras?.get("flow") as? Flow

        val presentersContainer = EntryPointAccessors.fromActivity(
            this,
            PresenterEntryPoint::class.java
        )

        // MMB maps to the trips-qualified presenter; booking and check-in use their own
        // qualifiers.
        when (flowType) {
            Flow.BOOKING -> presenter =
                presentersContainer.bkFlexibilitySelectionPresenter()
            Flow.CHECKIN -> presenter =
                presentersContainer.ckiFlexibilitySelectionPresenter()
            Flow.MMB -> presenter =
                presentersContainer.mmbFlexibilitySelectionPresenter()
            else -> {
                // Returning right after finish skips onAttach and the listener setup, since there
                // is no presenter to wire them to.
                finish()
                return
            }
        }
        // The view is attached only after a presenter is chosen, so later callbacks such as update
        // and showPrice can reach this activity.
        presenter.onAttach(this)

        binding.footerView.submitButton.onClicked {
            presenter.onAddFlexibility()
        }

        binding.footerView.priceContainer.setOnClickListener {
            presenter.showPrice()
        }

    }

    override fun showPrice(concept: String, price: String) {
        val intent = Intent(this, PriceBreakdownV2Activity::class.java)
        intent.putExtra("concept", concept)
        intent.putExtra("price", price)
        startActivity(intent)
        // Animates the breakdown in from the bottom instead of using the default transition.
        overridePendingTransition(R.anim.from_bottom, R.anim.animation_exit_to_down)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar home icon reuses the back path, so both are handled by the presenter.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getPresenter(): BasePresenter<*>? {
        // Returns null rather than throwing when onCreate ended early without choosing a
        // presenter.
        return if (::presenter.isInitialized) presenter else null
    }

    /**
     * super is not called here, so closing the screen is left to the presenter.
     */
    override fun onBackPressed() {
        presenter.onBackButtonClick()
    }

    /**
     * setList rebuilds the rows from the view model using the factory lambda. Each child then gets
     * three listeners that report its offer type back to the presenter. This rewiring repeats on
     * every update.
     */
    override fun update(viewModel: FlexibilitySelectionViewModel) {
        (binding.flexibilityList as SimpleCollectionView<FlexibilityOfferItemView, FlexibilityOfferViewModel>)
            .setList(viewModel.flexibiltyOffersList) { ->
                FlexibilityOfferItemView(context)
            }

        (binding.flexibilityList as SimpleCollectionView<FlexibilityOfferItemView, FlexibilityOfferViewModel>)
            .forEachChild { flexibilityOfferItem ->
                flexibilityOfferItem.setOnOfferClickListener { type ->
                    presenter.onFlexibilitySelected(type)
                }
                flexibilityOfferItem.setOnOfferConditionsClickListener { type ->
                    presenter.onFlexibilityExpanded(type)
                }
                flexibilityOfferItem.setOnKnowMoreClickListener { type ->
                    presenter.onKnowMoreClicked(type)
                }
            }
        binding.footerView.submitButton.text = resources.getString(R.string.button_accept)
        binding.footerView.totalPriceTextView.text = viewModel.total
        binding.footerView.totalPriceTextView.onClicked {

        }
    }

    /**
     * Exposes three qualified bindings of FlexibilitySelectionPresenter so that onCreate can pick
     * one at runtime by flow.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface PresenterEntryPoint {
        @BookingQualifier
        fun bkFlexibilitySelectionPresenter(): FlexibilitySelectionPresenter
        @CheckinQualifier
        fun ckiFlexibilitySelectionPresenter(): FlexibilitySelectionPresenter
        @TripsQualifier
        fun mmbFlexibilitySelectionPresenter(): FlexibilitySelectionPresenter
    }
}
