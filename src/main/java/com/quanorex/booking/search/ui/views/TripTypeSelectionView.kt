/*
 * A segmented control for choosing round trip, one way or multiple journeys. selectedTripType is
 * its single piece of state. Either bind overload or a button click sets it, and updateView
 * repaints the buttons: the selected one is checked in red and the rest are unchecked in gray.
 * Clicks also report the new value to the registered listener. showMultipleJourneysTab must be
 * called before bind(model), because only bind reads the flag to reveal and wire the third tab.
 */
package com.quanorex.booking.search.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.quanorex.android.R
import com.quanorex.android.databinding.FieldSegmentedGroupBinding
import com.quanorex.booking.search.logic.entities.TripType
import com.quanorex.core.ui.base.ImpItemView
import com.quanorex.core.ui.viewModels.FieldViewModel
import rx.functions.Action1

class TripTypeSelectionView : ImpItemView<FieldViewModel<TripType>, FieldSegmentedGroupBinding> {

    /**
     * ROUND_TRIP is the selection until a bind call or a click replaces it.
     */
    private var selectedTripType= TripType.ROUND_TRIP
    private var onTripTypeUpdatedListener: Action1<TripType>? = null
    /**
     * Read only inside bind(model), so changing it after binding has no effect until the next
     * bind.
     */
    private var showMultipleJourneysTab = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    override fun inflateAndBindView(): FieldSegmentedGroupBinding = FieldSegmentedGroupBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A hidden model only sets GONE. The selection, texts and click listeners stay as they were.
     */
    override fun bind(model: FieldViewModel<TripType>) {
        if (model.visible){
            this.visibility = View.VISIBLE

            selectedTripType = model.value

            binding.leftButton.text = resources.getString(R.string.label_round_trip)
            binding.rightButton.text = resources.getString(R.string.label_one_way_trip)

            // When the flag is false, the multiple-journeys button's visibility is left untouched,
            // so it keeps its layout value.
            if (showMultipleJourneysTab){
                binding.multiPahtButton.visibility = View.VISIBLE
                binding.multiPahtButtonIndicator.visibility = View.VISIBLE
                binding.multiPahtButton.text = resources.getString(R.string.label_multiple_journeys)
                binding.multiPahtButton.setOnClickListener { onMultipleJourneysClick() }
            }

            binding.leftButton.setOnClickListener { onRoundTripClick() }
            binding.rightButton.setOnClickListener { onOneWayTripClick() }

            updateView()
        } else {
            this.visibility = View.GONE
        }
    }

    /**
     * Sets only the two texts and a round trip or one way selection. It wires no click listeners,
     * changes no visibility and does not notify the listener.
     */
    fun bind(option1: String?, option2: String?, selected1: Boolean) {
        selectedTripType = if (selected1) TripType.ROUND_TRIP else TripType.ONE_WAY
        binding.leftButton.text = option1
        binding.rightButton.text = option2
        updateView()
    }

    fun onTripTypeUpdated(onTripTypeUpdatedListener: Action1<TripType>?) {
        this.onTripTypeUpdatedListener = onTripTypeUpdatedListener
    }

    fun showMultipleJourneysTab(show: Boolean) {
        showMultipleJourneysTab = show
    }

    /**
     * Each branch checks its own type's button and unchecks the other two. A value matching no
     * branch leaves every button as it was.
     */
    private fun updateView() {
        if (selectedTripType == TripType.ROUND_TRIP) {
            enabledLeftButton()
            disableRightButton()
            disableMultiJourneysButton()
        }

        if (selectedTripType == TripType.ONE_WAY) {
            disableLeftButton()
            disableMultiJourneysButton()
            enabledRightButton()
        }

        if (selectedTripType == TripType.MULTIPLE_JOURNEYS) {
            disableLeftButton()
            disableRightButton()
            enableMultiJourneysButton()
        }
    }

    private fun enableMultiJourneysButton() {
        binding.multiPahtButtonIndicator.setBackgroundColor(ContextCompat.getColor(context, R.color.iberia_light_red))
        binding.multiPahtButton.setTextColor(ContextCompat.getColor(context, R.color.iberia_light_red))
        binding.multiPahtButton.isChecked = true
    }

    private fun enabledRightButton() {
        binding.rightButtonIndicator.setBackgroundColor(ContextCompat.getColor(context, R.color.iberia_light_red))
        binding.rightButton.setTextColor(ContextCompat.getColor(context, R.color.iberia_light_red))
        binding.rightButton.isChecked = true
    }

    private fun enabledLeftButton() {
        binding.leftButton.isChecked = true
        binding.leftButton.setTextColor(ContextCompat.getColor(context, R.color.iberia_light_red))
        binding.leftButtonIndicator.setBackgroundColor(ContextCompat.getColor(context, R.color.iberia_light_red))
    }

    private fun disableLeftButton() {
        binding.leftButton.isChecked = false
        binding.leftButton.setTextColor(ContextCompat.getColor(context, R.color.iberia_dark_gray))
        binding.leftButtonIndicator.setBackgroundColor(ContextCompat.getColor(context, R.color.iberia_dark_gray))
    }

    private fun disableRightButton() {
        binding.rightButton.isChecked = false
        binding.rightButton.setTextColor(ContextCompat.getColor(context, R.color.iberia_dark_gray))
        binding.rightButtonIndicator.setBackgroundColor(ContextCompat.getColor(context, R.color.iberia_dark_gray))
    }

    private fun disableMultiJourneysButton() {
        binding.multiPahtButton.isChecked = false
        binding.multiPahtButton.setTextColor(ContextCompat.getColor(context, R.color.iberia_dark_gray))
        binding.multiPahtButtonIndicator.setBackgroundColor(ContextCompat.getColor(context, R.color.iberia_dark_gray))
    }

    private fun dispatchTripUpdatedEvent() {
        // Does nothing when no listener is registered. Otherwise the listener gets the selection
        // that was just set.
        onTripTypeUpdatedListener?.let { onTripTypeUpdatedListener?.call(selectedTripType) }
    }

    /**
     * Each click handler sets the state, repaints, and only then notifies, so the listener runs
     * after the view already shows the new choice.
     */
    private fun onRoundTripClick() {
        selectedTripType = TripType.ROUND_TRIP
        updateView()
        dispatchTripUpdatedEvent()
    }

    private fun onOneWayTripClick() {
        selectedTripType = TripType.ONE_WAY
        updateView()
        dispatchTripUpdatedEvent()
    }

    private fun onMultipleJourneysClick() {
        selectedTripType = TripType.MULTIPLE_JOURNEYS
        updateView()
        dispatchTripUpdatedEvent()
    }
}
