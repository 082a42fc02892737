/*
 * Shows the pending booking-confirmation screen. onCreate sets the layout and toolbar, injects the
 * presenter from the trips or booking component depending on flow, then attaches this activity to
 * it and wires the new-booking button. update renders a view model's info lines and contact text.
 * navigateToBookingStart releases flow components before leaving.
 */
package com.quanorex.common.payment.confirmationPending.ui

import activitystarter.Arg
import android.os.Bundle
import android.view.MenuItem
import com.quanorex.android.R
import com.quanorex.booking.common.ui.base.BookingBaseActivity
import com.quanorex.common.payment.confirmationPending.logic.ConfirmationPendingPresenter
import com.quanorex.common.payment.confirmationPending.logic.viewModels.BookingInfoLineViewModel
import com.quanorex.common.payment.confirmationPending.logic.viewModels.ConfirmationPendingViewModel
import com.quanorex.core.Constants
import com.quanorex.core.androidUtils.Navigator
import com.quanorex.core.entities.Flow
import com.quanorex.core.ui.views.CustomTextView
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import javax.inject.Inject
import com.quanorex.core.presenters.BasePresenter

class PaymentConfirmationPendingActivity : BookingBaseActivity(), PaymentConfirmationPendingViewController {

    @Inject
    lateinit var confirmationPresenter: ConfirmationPendingPresenter

    /**
     * The base class gets the injected presenter through this getter; reading it before injection
     * throws, because confirmationPresenter is lateinit.
     */
    override fun getPresenter(): BasePresenter<*> = presenter
    val presenter: ConfirmationPendingPresenter
        get() = confirmationPresenter

    override fun onCreate( savedInstanceState: Bundle? ){
        super.onCreate( savedInstanceState )
        setLayout( R.layout.activity_confirmation_pending )
        setToolbarIcon(R.drawable.shape_transparent)
        title = getString( R.string.title_booking_confirmation )

        // Injection must come before onAttach below, or the presenter is uninitialized. flow must
        // already be set here, or reading it throws.
        if( Flow.ON_HOLD == flow ) tripsComponent.inject( this )
        else bookingComponent.inject( this )
        presenter.onAttach( this )

        findViewById<CustomTextView>( R.id.newBookingButton ).setOnClickListener {
            presenter.onNewBookingButtonClick()
        }
    }

    /**
     * A required argument that picks the injecting component: Flow.ON_HOLD uses tripsComponent,
     * and any other value uses bookingComponent.
     */
    @Arg( optional = false)
    lateinit var flow: Flow

    override fun update( viewModel: ConfirmationPendingViewModel ){
        // Each entry of viewModel.lines is shown in a FlightInfoLineItemView that the lambda
        // creates.
        findViewById<SimpleCollectionView<FlightInfoLineItemView, BookingInfoLineViewModel>>( R.id.flightInfoLinesView ).setList( viewModel.lines ){ ->
            FlightInfoLineItemView( this )
        }
        findViewById<CustomTextView>( R.id.bottomInfoPendingTextView ).update( viewModel.contactInfo )
    }

    override fun navigateToBookingStart(){
        app.releaseAllFlowsComponents()

        Navigator.navigateToBookingStart( this )
    }

    override fun onOptionsItemSelected( item: MenuItem ): Boolean {
        // Returning true for the home item consumes it, so the toolbar's up button does nothing on
        // this screen.
        return if( item.itemId == android.R.id.home ) true
        else super.onOptionsItemSelected( item )
    }

    override fun onBackPressed(){
        // When back is not allowed during booking, the presenter handles it instead of the default
        // finish.
        if( !Constants.shouldAllowBackInBooking ) presenter.onBackPressed()
        else super.onBackPressed()
    }
}
