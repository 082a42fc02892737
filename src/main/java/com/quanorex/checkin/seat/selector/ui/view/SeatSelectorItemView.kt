/*
 * Renders one flight segment row: its segment info, any assigned seats and an action area. The
 * action area shows modify, add or not-available. afterInit saves the layout's default title so
 * that bind can restore it when a reused row changes from unassigned to assigned. Taps on the
 * action area report the segment id from the last bind. The listener must be set through
 * setOnSegmentSelected before the first tap.
 */
package com.quanorex.checkin.seat.selector.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewSeatSelectorBinding
import com.quanorex.checkin.seat.selector.logic.viewModels.SeatSelectorItemViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView
import rx.functions.Action1

class SeatSelectorItemView : SimpleItemView<SeatSelectorItemViewModel, ItemViewSeatSelectorBinding> {

    /**
     * A null context throws here because of the !!.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

    /**
     * lateinit, so a tap before setOnSegmentSelected throws UninitializedPropertyAccessException.
     */
    lateinit var onSegmentSelectedListener: Action1<String?>

    /**
     * Overwritten on every bind and read only when tapped, so a reused row reports its current
     * segment.
     */
    private var segmentId: String? = null

    private lateinit var assignedSeatTitleText: CharSequence

    override fun inflateAndBindView(): ItemViewSeatSelectorBinding {
        return ItemViewSeatSelectorBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun afterInit() {
        super.afterInit()
        // Captured once from the inflated layout, because the unassigned branches of bind
        // overwrite this title.
        assignedSeatTitleText = binding.assignedSeatTextTitle.text

        binding.modifySeatsLayout.setOnClickListener {
            onSegmentSelectedListener.call(segmentId)
        }
    }

    override fun bind(model: SeatSelectorItemViewModel) {

        with(binding) {
            segmentId = model.segmentId
            seatSegmentInfo.bind(model.checkinSegmentViewModel)

            val seats = model.seats
            // seats must be non-null, or !! throws; for example ["12A", "12B"] is shown as "12A,
            // 12B".
            if (seats!!.isNotEmpty()) {
                assignedSeatTextTitle.text = assignedSeatTitleText
                assignedSeatTextView.visibility = View.VISIBLE
                assignedSeatTextView.text = TextUtils.join(", ", model.seats)
                modifySeatsIcon.setImageResource(R.drawable.ic_modify)
                modifySeatsText.setText(R.string.label_modify)
            }
            else
            {
                // Both unassigned branches show the unassigned text and hide the seat list; they
                // differ only in icon and label.
                if (model.notAvailable) {
                    assignedSeatTextTitle.setText(model.unassignedSeatsText)
                    assignedSeatTextView.visibility = View.GONE

                    modifySeatsIcon.setImageResource(R.drawable.ic_cross)
                    modifySeatsText.setText(R.string.label_not_available)
                } else {
                    assignedSeatTextTitle.setText(model.unassignedSeatsText)
                    assignedSeatTextView.visibility = View.GONE

                    modifySeatsIcon.setImageResource(R.drawable.ic_plus_sign)
                    modifySeatsText.setText(R.string.label_baggage_add)
                }
            }
        }
    }

    fun setOnSegmentSelected(onSegmentSelectedListener: Action1<String?>) {
        this.onSegmentSelectedListener = onSegmentSelectedListener
    }
}
