/*
 * Shows the discounts screen and passes user input to DiscountsPresenter. onCreate sets the layout
 * and toolbar, injects dependencies from the component that matches the flow, attaches the
 * presenter, and then registers the view listeners. The presenter sends a DiscountsViewModel back
 * through update. update switches between the Avios and discount-code views and shows the type
 * switch when the model asks for it.
 */
package com.quanorex.common.payment.discounts.ui

import activitystarter.Arg
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.quanorex.android.R
import com.quanorex.common.payment.common.net.request.paymentMethod.DiscountType
import com.quanorex.common.payment.discounts.logic.DiscountsPresenter
import com.quanorex.common.payment.discounts.logic.viewModels.DiscountsViewModel
import com.quanorex.common.payment.discounts.ui.DiscountsViewController.Id.AVIOS_OFFER
import com.quanorex.common.payment.discounts.ui.DiscountsViewController.Id.DISCOUNT_CODE
import com.quanorex.common.payment.discounts.ui.DiscountsViewController.Id.DISCOUNT_TYPE
import com.quanorex.common.payment.discounts.ui.views.AviosDiscountView
import com.quanorex.common.payment.discounts.ui.views.DiscountCodeView
import com.quanorex.core.entities.Flow
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.BaseActivity
import com.quanorex.core.ui.fields.SegmentedRadioField
import javax.inject.Inject

class DiscountsActivity : BaseActivity(), DiscountsViewController {
    /**
     * Supplied as a launch argument; it selects which dependency component injects this activity.
     */
    @Arg
    var flowId: Flow? = null

    @Inject
    lateinit var presenter: DiscountsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayout(R.layout.activity_discounts)
        setToolbarIcon(R.drawable.ic_menu_back)
        title = getString(R.string.title_discounts)

        // Injection has to come before onAttach, because presenter is lateinit and is set only
        // here. flowId must therefore be one of the listed flows.
        when(flowId){
            Flow.BOOKING -> bookingComponent.inject(this)
            Flow.MMB, Flow.ON_HOLD -> tripsComponent.inject(this)
            Flow.CHECKIN -> checkinComponent.inject(this)
            else -> {}
        }
        presenter.onAttach(this)

        // Every listener calls presenter, so registration follows injection.
        setListeners()
    }

    private fun setListeners() {
        // Offer selections and code edits go through onViewUpdated, keyed by a view Id. The apply
        // and validate buttons have their own presenter methods.
        findViewById<AviosDiscountView>(R.id.aviosDiscountView).onOfferSelected { presenter.onViewUpdated(AVIOS_OFFER, it.id) }

        findViewById<AviosDiscountView>(R.id.aviosDiscountView).onApplyButton {
            presenter.onAviosApplyClick()
        }

        findViewById<DiscountCodeView>(R.id.discountCodeView).onValidateButtonClick {
            presenter.onDiscountCodeValidateClick()
        }

        // The changed text must be non-null here. It is forwarded as typed, without the cleaning
        // the builder applies when it displays the value.
        findViewById<DiscountCodeView>(R.id.discountCodeView).onDiscountCodeTextChanged { presenter.onViewUpdated(DISCOUNT_CODE, it!!) }

    }

    override fun update(discountsViewModel: DiscountsViewModel) {
        // Any type other than AVIOS falls to the discount-code view, which is hidden when there is
        // no code view model.
        when(discountsViewModel.discountTypeActive){
            DiscountType.AVIOS -> {
                findViewById<DiscountCodeView>(R.id.discountCodeView).visibility = View.GONE
                findViewById<AviosDiscountView>(R.id.aviosDiscountView).visibility = View.VISIBLE
                // The Avios model must be non-null whenever AVIOS is active. The builder supplies
                // it only when Avios is available.
                findViewById<AviosDiscountView>(R.id.aviosDiscountView).bind(discountsViewModel.aviosDiscountViewModel!!)
            }

            else -> {
                findViewById<AviosDiscountView>(R.id.aviosDiscountView).visibility = View.GONE
                if (discountsViewModel.discountCodeViewModel != null) {
                    findViewById<DiscountCodeView>(R.id.discountCodeView).visibility = View.VISIBLE
                    findViewById<DiscountCodeView>(R.id.discountCodeView).bind(discountsViewModel.discountCodeViewModel)
                } else {
                    findViewById<DiscountCodeView>(R.id.discountCodeView).visibility = View.GONE
                }
            }
        }

        // When the switch is hidden, no picker listener is set in that update.
        if(discountsViewModel.shouldShowDiscountSwitch) {
            findViewById<SegmentedRadioField>(R.id.discountTypeView).visibility = View.VISIBLE
            findViewById<SegmentedRadioField>(R.id.discountTypeView).bind(discountsViewModel.discountTypeField)
            // The listener is set again on every update that shows the switch. It sends the chosen
            // option's originalReference under DISCOUNT_TYPE, and that reference must be non-null.
            findViewById<SegmentedRadioField>(R.id.discountTypeView).onValueSelected {
                presenter.onViewUpdated(DISCOUNT_TYPE, it.originalReference!!)
            }
        }else{
            findViewById<SegmentedRadioField>(R.id.discountTypeView).visibility = View.GONE
        }
    }

    override fun getPresenter(): BasePresenter<*> = presenter
    override fun hideBottomDialog() {}
    override fun showExpirationBookingDialogAndNavigateToBookingStart() {
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home icon, set to a back arrow in onCreate, acts like the back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Back simply finishes this activity without calling the superclass handler.
     */
    override fun onBackPressed() {
        finish()
    }
}
