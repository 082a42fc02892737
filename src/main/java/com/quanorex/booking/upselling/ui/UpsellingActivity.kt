/*
 * Shows the upselling offers screen and passes the user's choices to an injected
 * UpsellingPresenter, which sends back view models and navigation calls through the
 * UpsellingViewController methods. onCreate must run first: it inflates the binding, attaches the
 * presenter and stores the two callback lambdas that the offer rows and the submit button call
 * later. update redraws the list and keeps the latest model, and the submit handler reads the
 * selection from that model. A fare warning dialog is held in a field so that
 * hideFareWarningDialog and the back action can dismiss it.
 */
package com.quanorex.booking.upselling.ui

import android.os.Bundle
import android.view.MenuItem
import com.quanorex.android.R
import com.quanorex.booking.common.ui.navigator.BookingNavigator
import com.quanorex.booking.upselling.logic.UpsellingPresenter
import com.quanorex.booking.upselling.logic.viewModels.FareWarningDialogViewModel
import com.quanorex.booking.upselling.logic.viewModels.UpsellingOfferViewModel
import com.quanorex.booking.upselling.logic.viewModels.UpsellingViewModel
import com.quanorex.booking.upselling.ui.views.FareWarningDialogView
import com.quanorex.booking.upselling.ui.views.UpsellingOfferItemView
import com.quanorex.android.databinding.ViewUpsellingBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.booking.common.ui.base.BookingBaseActivity
import com.quanorex.core.ui.base.setupBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BookingBaseActivity::class)
class UpsellingActivity : UpsellingViewController, Hilt_UpsellingActivity() {

    private lateinit var binding: ViewUpsellingBinding
    private lateinit var viewModel: UpsellingViewModel

    private var fareWarningDialogView: FareWarningDialogView? = null

    @Inject
    lateinit var presenter: UpsellingPresenter

    /**
     * Set in onCreate; update installs row listeners that call it, so a row tapped before it is
     * set would throw.
     */
    lateinit var upsellingOfferClicked: ((Int) -> Unit)

    lateinit var upsellingOfferDecided: ((UpsellingOfferViewModel) -> Unit)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding {
            ViewUpsellingBinding.inflate(layoutInflater, it, true)
        }

        setToolbarIcon(R.drawable.ic_menu_back)

        // Attached before the listeners are assigned; update only reads the lambdas when a row or
        // submit is clicked.
        presenter.onAttach(this)

        setOnUpsellingOfferSelectedListener {
            presenter.onUpsellingOfferSelected(it)
        }
        setOnUpsellingOfferDecidedListener {
            presenter.onUpsellingOfferSubmitted(it)
        }
    }

    override fun update(model: UpsellingViewModel) {
        with(binding){
            // Each update rebuilds the rows, so the selection listeners are attached again just
            // below.
            upsellingOffersCollectionView.setList(model.upsellingOfferViewModels) { -> UpsellingOfferItemView(context) }
            upsellingOffersCollectionView.forEachChild {
                (it as UpsellingOfferItemView).setSelectionListener { position ->
                    upsellingOfferClicked.invoke(position)
                }
            }

            // Reads the stored viewModel when clicked, which holds the most recent model; each
            // selected offer is sent separately, so two selected offers give two submissions.
            submitButton.onClicked {
                viewModel.upsellingOfferViewModels.forEach {
                    if(it.selected){
                        upsellingOfferDecided.invoke(it) }
                }
            }
            title = model.title
            totalPriceView.bind(model.currentSelectedPrice)
        }
        // Stored last, so the submit handler above sees this model after the update ends.
        viewModel = model
    }

    fun setOnUpsellingOfferSelectedListener(listener: (Int) -> Unit){
        upsellingOfferClicked = listener
    }

    fun setOnUpsellingOfferDecidedListener(listener: (UpsellingOfferViewModel) -> Unit){
        upsellingOfferDecided = listener
    }

    override fun navigateToPassengersInfoView() {
        BookingNavigator.navigateToPassengersInfoView(this)
        overridePendingTransition(R.anim.to_bottom, R.anim.animation_none)
        finish()
    }

    override fun navigateToReturnAvailability() {
        BookingNavigator.navigateToAvailabilityResults(this)
        overridePendingTransition(R.anim.to_bottom, R.anim.to_bottom)
        finish()
    }

    override fun showFareWarningDialog(fareWarningDialogViewModel: FareWarningDialogViewModel) {
        // Skipped after destruction so a dialog is not shown on a dead window.
        if(!isDestroyed) {
            // Kept so it can be dismissed later; each call replaces any earlier reference.
            fareWarningDialogView = FareWarningDialogView(this).also {
                it.show()
                it.bind(fareWarningDialogViewModel)
                it.onAcceptClick {
                    presenter.onFareWarningAccepted()
                }
            }
        }
    }

    override fun hideFareWarningDialog() {
        if(fareWarningDialogView != null && !isDestroyed) {
            fareWarningDialogView!!.dismiss()
        }
    }

    /**
     * Unlike the other navigation methods, this does not call finish, so this screen stays on the
     * back stack.
     */
    override fun navigateToPriceBreakDown() {
        BookingNavigator.navigateToPriceBreakdown(this)
        overridePendingTransition(R.anim.from_bottom, R.anim.to_bottom)
    }

    /**
     * Closes any open warning dialog before the presenter is told and the screen closes.
     */
    override fun onBackPressed() {
        if(fareWarningDialogView != null && !isDestroyed) {
            fareWarningDialogView!!.dismiss()
        }
        presenter.onBack()
        finish()
    }

    /**
     * Every finish, including those after navigation, closes without the default animation and
     * then sets a slide-down transition.
     */
    override fun finish() {
        finishWithoutAnimation()
        overridePendingTransition(R.anim.to_bottom, R.anim.to_bottom)
    }

    /**
     * The toolbar's home icon acts like the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun getPresenter(): BasePresenter<*> = presenter
}
