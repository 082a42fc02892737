/*
 * Draws one passenger's resident-verification row for a SimpleItemView collection. The base class
 * calls inflateAndBindView to build the binding, then bind to write a model's name and status text
 * into it. The status text is green when the model reports the passenger as verified and red
 * otherwise.
 */
package com.quanorex.common.payment.confirmation.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import com.quanorex.android.R
import com.quanorex.android.databinding.ViewPassengerResidentConfirmationStatusBinding
import com.quanorex.common.payment.confirmation.logic.viewModels.PassengerResidentConfirmationStatusViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView


/**
 * @property resource Layout identifier
 */
class PassengerResidentConfirmationStatusView : SimpleItemView<PassengerResidentConfirmationStatusViewModel, ViewPassengerResidentConfirmationStatusBinding> {

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    /**
     * These getters read the binding on every access instead of keeping a view reference from
     * construction time.
     */
    private val passengerNameView get() = binding.passengerNameView
    private val statusInfoView get() = binding.statusInfoView

    /**
     * Passing true for attachToParent adds the inflated layout directly under this view, so no
     * separate addView call is needed.
     */
    override fun inflateAndBindView() =
        ViewPassengerResidentConfirmationStatusBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Shows the passenger name and the resident verification status, coloured by result
     *
     * @param model passenger resident status view model
     */
    override fun bind(model: PassengerResidentConfirmationStatusViewModel) {
        passengerNameView.update(model.passengerName)
        statusInfoView.text = model.statusText
        // Only a value of true selects green, and every other value falls to the red branch.
        when(model.isVerified) {
            true -> statusInfoView.setTextColor(ContextCompat.getColor(context, R.color.iberia_green))
            else -> statusInfoView.setTextColor(ContextCompat.getColor(context, R.color.iberia_red))
        }
    }
}
