/*
 * Shows a passenger header row with the name, an icon chosen by passenger type, and an infant line
 * that appears only when an infant is present. Two bind overloads fill it: one from a
 * CheckinPassengerViewModel, where this view picks the icon itself, and one from a
 * PassengerNameViewModel, which supplies the image resource directly.
 */
package com.quanorex.checkin.ui.itemViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewCheckinPassengerHeaderBinding
import com.quanorex.checkin.common.logic.viewModels.CheckinPassengerViewModel
import com.quanorex.checkin.frequentFlyer.logic.viewModels.PassengerNameViewModel
import com.quanorex.core.ui.base.ImpItemView

class CheckinPassengerHeaderView : ImpItemView<CheckinPassengerViewModel, ItemViewCheckinPassengerHeaderBinding>
{
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context) : super(context)

    override fun inflateAndBindView(): ItemViewCheckinPassengerHeaderBinding
    {
        // Inflates with attachToParent true, so the layout's views are added as children of this
        // view.
        return ItemViewCheckinPassengerHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(checkinPassengerViewModel: CheckinPassengerViewModel)
    {
        with(binding)
        {
            passengerNameText.text = checkinPassengerViewModel.displayName
            checkinPassengerViewModel.isAdult
            // hasInfant is tested first, so a passenger with an infant gets the baby icon even if
            // isChild is also true.
            if (checkinPassengerViewModel.hasInfant)
            {
                passengerIcon.setImageResource(R.drawable.ic_passenger_with_baby_red)
                // An infant name X gives the text "+ <infant label>: X".
                passengerNameBabyText.text =
                    String.format("+ %s: %s", resources.getString(R.string.label_passenger_infant), checkinPassengerViewModel.infantDisplayName)
                passengerNameBabyText.visibility = VISIBLE
            }
            else if (checkinPassengerViewModel.isChild)
            {
                passengerIcon.setImageResource(R.drawable.ic_passenger_child_red)
            }
            else
            {
                passengerIcon.setImageResource(R.drawable.ic_passenger_red)
            }
        }
    }

    fun bind(passengerNameViewModel: PassengerNameViewModel)
    {
        with(binding)
        {
            passengerIcon.setImageResource(passengerNameViewModel.image)
            passengerNameText.text = passengerNameViewModel.displayName
            val infantName = passengerNameViewModel.infantName
            // A null, empty or whitespace-only infant name leaves the infant line untouched, so it
            // keeps whatever text and visibility it already had.
            if (infantName != null && !infantName.isBlank())
            {
                passengerNameBabyText.text =
                    String.format("+ %s: %s", resources.getString(R.string.label_passenger_infant), passengerNameViewModel.infantName)
                passengerNameBabyText.visibility = VISIBLE
            }
        }
    }
}
