/*
 * Shows one flight segment for check-in selection and keeps its checkbox, its selected state and
 * an external selection listener in step. The segment model is fixed at construction, and init
 * inflates the layout, wires click and check listeners, and fills all fields once through setInfo.
 * Tapping a segment whose check-in is open toggles the checkbox, which triggers onCheckedChanged
 * and the inherited onElementSelectedListener. Tapping a closed segment instead calls the
 * closed-info listener. setSelected is overridden so that closed segments can never become
 * selected.
 */
package com.quanorex.checkin.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.CompoundButton

import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewCheckinSegmentBinding
import com.quanorex.checkin.common.logic.viewModels.CheckinSegmentViewModel
import com.quanorex.core.ui.base.ItemView
import com.quanorex.core.utils.SegmentTypeLogoMapper

import rx.functions.Action1

class CheckinSegmentItemView(
    context: Context,
    private val checkinSegment: CheckinSegmentViewModel
) : ItemView<ItemViewCheckinSegmentBinding>(context) {

    private lateinit var binding: ItemViewCheckinSegmentBinding
    private var onSegmentClosedInfoClickListener: Action1<CheckinSegmentViewModel>? = null

    init {
        // The binding must be set before the listeners and setInfo, because all of them go through
        // it.
        binding = inflateAndBind()

        binding.itemViewCheckinSegment.setOnClickListener { onClick() }
        binding.checkinSegmentCheckBox.setOnCheckedChangeListener { view, checked ->
            onCheckedChanged(view, checked)
        }

        setInfo()
    }

    override fun inflateAndBind(): ItemViewCheckinSegmentBinding =
        ItemViewCheckinSegmentBinding.inflate(LayoutInflater.from(context), this, true)

    fun onClick() {
        // For an open segment, setting isChecked fires onCheckedChanged when the state actually
        // flips, which selects the row and notifies the listener. The explicit isSelected
        // assignment below then applies the same value again.
        if (checkinSegment.isCheckinOpen()) {
            val currentState = binding.checkinSegmentCheckBox.isChecked
            binding.checkinSegmentCheckBox.isChecked = !currentState
            isSelected = !currentState
        } else {
            // Does nothing if onSegmentClosedInfoClick was never called.
            onSegmentClosedInfoClickListener?.call(checkinSegment)
        }
    }

    fun onCheckedChanged(view: CompoundButton?, checked: Boolean) {
        isSelected = checked
        onElementSelectedListener?.onSelected(isSelected)
    }

    fun onWaitingListClicked(listener: (CheckinSegmentViewModel) -> Unit) {
        binding.waitingList.setOnClickListener {
            listener(
                checkinSegment
            )
        }
    }

    /**
     * The assignment in onCheckedChanged goes through this method. Writing back the same checked
     * value does not fire another change event, so the two methods do not recurse. For closed
     * segments the call is ignored entirely, so they stay unselected.
     */
    override fun setSelected(selected: Boolean) {
        if (checkinSegment.isCheckinOpen()) {
            super.setSelected(selected)

            binding.checkinSegmentCheckBox.isChecked = selected
        }
    }

    /**
     * Only one closed-info listener is kept, and each call replaces the previous one.
     */
    fun onSegmentClosedInfoClick(onSegmentClosedInfoClick: Action1<CheckinSegmentViewModel>) {
        onSegmentClosedInfoClickListener = onSegmentClosedInfoClick
    }

    private fun setInfo() {
        with(binding) {
            flightDate.text = checkinSegment.flightDate
            fromAirportCode.text = checkinSegment.departureAirportCode
            fromAirportCity.text = checkinSegment.departureAirportCity
            departureTime.text = checkinSegment.departureTime
            arrivalTime.text = checkinSegment.arrivalTime
            toAirportCode.text = checkinSegment.arrivalAirportCode
            toAirportCity.text = checkinSegment.arrivalAirportCity
            flightNumber.text = checkinSegment.flightNumber

            // Open segments show the open-state container, and only checked ones switch its icon
            // and text to the green tick and "checked" label. Otherwise the layout's own icon and
            // text remain.
            when {
                checkinSegment.isCheckinOpen() -> {
                    binding.checkinStateOpenContainer.visibility = VISIBLE

                    if (checkinSegment.isChecked()) {
                        binding.checkinStateOpenIcon.setImageResource(R.drawable.ic_tick_green_padded)
                        binding.checkinStateOpenText.setText(R.string.label_checked)
                    }
                }
                else -> {
                    binding.checkinStateClosedContainer.visibility = VISIBLE
                }
            }

            // If a segment reports both assigned and pending free seats, the pending label and
            // icon win because they are applied last.
            if (checkinSegment.isFreeSeatsAssigned()) {
                waitingListSeparator.visibility = VISIBLE
                waitingList.visibility = VISIBLE
                waitingListLabel.text = context.getString(R.string.label_seats_assigned)
                waitingListStatus.setImageResource(R.drawable.ic_seat)
            }

            if (checkinSegment.isFreeSeatsPending()) {
                waitingListSeparator.visibility = VISIBLE
                waitingList.visibility = VISIBLE
                waitingListLabel.text = context.getString(R.string.label_waiting_list)
                waitingListStatus.setImageResource(R.drawable.ic_passengers)
            }

            // Closed segments are disabled as well as left unselected.
            isEnabled = checkinSegment.isCheckinOpen()

            companyLogo.setImageResource(checkinSegment.companyLogo)

            company.text = checkinSegment.operatedBy
            // The second argument passed to the logo mapper is always true here.
            segmentTypeImage.setImageResource(
                SegmentTypeLogoMapper.getLogoFor(
                    checkinSegment.typeOfTransport,
                    true
                )
            )
        }
    }
}
