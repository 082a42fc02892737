/*
 * Shows a confirmation screen with no presenter. onCreate inflates the layout, reports a view
 * event, sets the title and toolbar icon, and wires one button that opens the booking start screen
 * and closes this one.
 */
package com.quanorex.trips.onholdcancel.ui

import android.os.Bundle
import com.quanorex.android.R
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.databinding.ActivityOnholdCancelBinding
import com.quanorex.core.androidUtils.Navigator
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class OnHoldCancelActivity : Hilt_OnHoldCancelActivity() {
    private lateinit var binding: ActivityOnholdCancelBinding
    @Inject
    lateinit var ibAnalyticsManagerInterface: IBAnalyticsManagerInterface
    /**
     * No presenter drives this screen, so all of its behaviour lives in onCreate and the click
     * listener.
     */
    override fun getPresenter(): BasePresenter<*>? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before setListeners runs, because reading a lateinit property
        // earlier throws.
        binding = setupBinding { ActivityOnholdCancelBinding.inflate(layoutInflater, it, true ) }
        // This runs on every onCreate, so a recreated activity sends the view event again.
        ibAnalyticsManagerInterface.sendViewEvent("confirmacion anulacion oh")
        setTitle(R.string.title_confirmation)
        setToolbarIcon(R.drawable.shape_transparent)
        setListeners()
    }

    private fun setListeners() {
        binding.onHoldNewSearch.setOnClickListener {
                Navigator.navigateToBookingStart(this)
                // finish closes this screen after the booking start screen is launched, so it is
                // not left underneath it.
                finish() }
    }
}
