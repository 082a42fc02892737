/*
 * Shows one flight segment's priority boarding option as a list item and reports the user's
 * toggles. bind stores the segment id and route and chooses one of three states (purchased, not
 * available, on offer), which set the controls and the texts. The two listener setters send clicks
 * on the two check controls to callbacks, along with the segment id from the latest bind. Until
 * bind runs, segment stays empty, so clicks before then report an empty id.
 */
package com.quanorex.common.ancillaries.priorityboarding.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewSegmentPriorityBoardingSelectorBinding
import com.quanorex.common.ancillaries.priorityboarding.logic.viewModels.PriorityBoardingOptionsForSegmentViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView

class PriorityBoardingSectionItemView : SimpleItemView<PriorityBoardingOptionsForSegmentViewModel, ItemViewSegmentPriorityBoardingSelectorBinding> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun inflateAndBindView(): ItemViewSegmentPriorityBoardingSelectorBinding =
        ItemViewSegmentPriorityBoardingSelectorBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Kept so the click callbacks can report which segment was toggled; they read it at click
     * time, so a rebound view reports its new segment.
     */
    var segment = ""
    override fun bind(model: PriorityBoardingOptionsForSegmentViewModel) = with(binding) {
        segment = model.segmentId
        departureAirportCodeText.text = model.departure
        arrivalAirportCodeText.text = model.arrival
        prioritySelect.isChecked = model.isPrioritySelected
        allPassengersSelect.isChecked = model.allPassengersHavePriorityBoarding

        // Branch order matters: a purchased segment takes the first branch even if it is also
        // marked unavailable, and only a value of exactly true counts as purchased or not-false as
        // available.
        when {
            model.isPurchased == true ->
            {
                prioritySelect.isEnabled = false
                // This overrides the checked state set from isPrioritySelected above, so a
                // purchased segment always shows as selected and cannot be unticked.
                prioritySelect.isChecked = true
                priorityBoardingPrice.text = context.getString(R.string.label_add_it_for_just) + " " + model.price
                boardingIncludedText.text = context.getString(R.string.label_added).uppercase()
                llAllPassenger.visibility = GONE
            }
            model.isAvailable == false ->
            {
                llAllPassenger.visibility = GONE
                prioritySelect.visibility = GONE
                priorityBoardingPrice.text = context.getString(R.string.label_not_available)
                boardingIncludedText.text = context.getString(R.string.label_not_available).uppercase()
            }
            else ->
            {
                // This branch only hides the all-passengers row and never makes it visible again.
                if (!model.showAllPassengers) {
                    llAllPassenger.visibility = GONE
                }
                priorityBoardingPrice.text = context.getString(R.string.label_add_it_for_just) + " " + model.price
                boardingIncludedText.text = context.getString(R.string.label_not_added).uppercase()
            }
        }
    }

    fun setPriorityBoardingChangedListener(listener: ((segment: String, value: Boolean) -> Unit)) {
        // Inside with(binding), this name points at the item view itself, so context.segment reads
        // the field instead of the Android Context.
        val context = this
        with(binding) {
            prioritySelect.setOnClickListener{
                listener.invoke(context.segment, prioritySelect.isChecked)
            }
        }
    }

    fun setAllPriorityBoardingChangedListener(listener: ((segment: String, value: Boolean, isPurchase: Boolean) -> Unit)) {
        val context = this
        with(binding) {
            allPassengersSelect.setOnClickListener{
                // The checked state is passed as both value and isPurchase.
                listener.invoke(context.segment, allPassengersSelect.isChecked, allPassengersSelect.isChecked)
            }
        }
    }
}
