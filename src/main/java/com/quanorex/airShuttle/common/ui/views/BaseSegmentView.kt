/*
 * Renders one trip segment row with segment info, a check-in status area and a controls row. The
 * controls row holds change-seat, change-flight and a check-in button that doubles as a
 * get-boarding-pass button. bind only stores the model and binds the info view. Status and actions
 * are applied through setCheckinStatus and setActionsStatus, each of which resets its views to
 * defaults first, so a reused view does not keep the previous segment's look. All click callbacks
 * pass the currently bound model, and canGetBoardingPass plus the stored check-in click tie
 * setActionsStatus to the click registration methods.
 */
package com.quanorex.airShuttle.common.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.quanorex.airShuttle.common.logic.entities.StatusToShow
import com.quanorex.airShuttle.common.logic.viewModels.CheckinSegmentStatusViewModel
import com.quanorex.airShuttle.common.logic.viewModels.SegmentViewModel
import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewAirShuttleSegmentBinding
import com.quanorex.core.ui.viewModels.FieldViewModel
import com.quanorex.core.ui.views.collection.SimpleItemView
import com.quanorex.core.utils.Lists
import rx.functions.Action1

open class BaseSegmentView : SimpleItemView<SegmentViewModel, ItemViewAirShuttleSegmentBinding> {
    protected var model: SegmentViewModel? = null
    /**
     * Set only by setActionsStatus, which clears it before reading the actions of each bind.
     */
    private var canGetBoardingPass: Boolean = false
    /**
     * Kept so setActionsStatus can put the check-in handler back on the shared check-in button
     * after onGetBoardingPassesClicked replaced it for an earlier segment.
     */
    private var checkinClick: Action1<SegmentViewModel>? = null
    /**
     * Lazy, so the layout's original drawable and text are captured on first read; both setters
     * read these defaults before changing the views, so later binds never alter what was captured.
     */
    private val defaultOpenIcon by lazy { binding.checkinStateOpenIcon.drawable }
    private val defaultCheckinImage by lazy { binding.airShuttleCheckInImage.drawable }
    private val defaultCheckinText by lazy { binding.airShuttleCheckInText.text }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun inflateAndBindView(): ItemViewAirShuttleSegmentBinding {
        return ItemViewAirShuttleSegmentBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: SegmentViewModel) {
        this.model = model
        binding.segmentInfoView.bind(model.info)
    }

    protected fun setCheckinStatus(checkinStatus: CheckinSegmentStatusViewModel) {
        val binding = binding

        // Any other status leaves both containers hidden.
        binding.checkinStateClosedContainer.visibility = View.GONE
        binding.checkinStateOpenContainer.visibility = View.GONE
        // Only CHECKED swaps in the green tick; restoring the default icon here keeps a tick from
        // an earlier bind off CHECKABLE or PENDING rows.
        binding.checkinStateOpenIcon.setImageDrawable(defaultOpenIcon)
        if (checkinStatus.statusToShow == StatusToShow.UNCHECKABLE) {
            binding.checkinStateClosedContainer.visibility = View.VISIBLE
            binding.checkinStateClosedText.text = checkinStatus.text
        } else if (checkinStatus.statusToShow == StatusToShow.CHECKABLE
            || checkinStatus.statusToShow == StatusToShow.PENDING)
        {
            binding.checkinStateOpenContainer.visibility = View.VISIBLE
            binding.checkinStateOpenText.text = checkinStatus.text
        } else if (checkinStatus.statusToShow == StatusToShow.CHECKED) {
            binding.checkinStateOpenContainer.visibility = View.VISIBLE
            binding.checkinStateOpenText.text = checkinStatus.text
            binding.checkinStateOpenIcon.setImageResource(R.drawable.ic_tick_green_padded)
        }
    }

    /**
     * Change seat, change flight and the dividers are hidden and the check-in button's label, icon
     * and click handler reset first, then views are set VISIBLE for the available actions. The
     * controls row and the check-in button are never hidden: trip segments list no checkinAction,
     * yet check-in starts from that button.
     */
    protected fun setActionsStatus(availableActions: List<FieldViewModel<*>>?) {
        val binding = binding
        canGetBoardingPass = false
        binding.airShuttleChangeSeat.visibility = View.GONE
        binding.airShuttleChangeFlight.visibility = View.GONE
        binding.airShuttleControlsDividerLeft.visibility = View.GONE
        binding.airShuttleControlsDividerRight.visibility = View.GONE
        binding.segmentInfoCutDivider.visibility = View.VISIBLE
        binding.airShuttleCheckInImage.setImageDrawable(defaultCheckinImage)
        binding.airShuttleCheckInText.text = defaultCheckinText
        // Needed because onGetBoardingPassesClicked may have put a boarding pass handler on this
        // button; if onCheckinClicked was never called, whatever listener the button has stays.
        checkinClick?.let { onCheckinClicked(it) }
        Lists.each(availableActions) { viewModel ->
            val id = viewModel.id
            // Only actions that are both enabled and visible count; unknown ids are ignored, and a
            // repeated id just sets the same views again.
            if (viewModel.enabled && viewModel.visible) {
                when (id) {

                    "changeSeatAction" -> {
                        binding.airShuttleControls.visibility = View.VISIBLE
                        binding.airShuttleChangeSeat.visibility = View.VISIBLE
                    }
                    "changeFlightAction" -> {
                        binding.airShuttleControls.visibility = View.VISIBLE
                        binding.airShuttleChangeFlight.visibility = View.VISIBLE
                    }
                    "checkinAction" -> {
                        binding.airShuttleControls.visibility = View.VISIBLE
                        binding.airShuttleCheckIn.visibility = View.VISIBLE
                    }
                    "boardingPassAction" -> {
                        binding.airShuttleControls.visibility = View.VISIBLE
                        binding.airShuttleCheckIn.visibility = View.VISIBLE
                        // The check-in button is relabelled rather than a separate button shown;
                        // the flag set below lets onGetBoardingPassesClicked attach its handler to
                        // it.
                        binding.airShuttleCheckInImage.setImageResource(R.drawable.ic_more_boarding_pass)
                        binding.airShuttleCheckInText.setText(R.string.button_get_boarding_pass)
                        canGetBoardingPass = true
                    }
                }
            }
        }
        // Dividers appear only between two visible neighbours: seat with flight or seat with
        // check-in lights the left one, flight with check-in the right one. For example, seat plus
        // boarding pass without flight gives only the left divider, and all three give both.
        if (binding.airShuttleChangeSeat.visibility == View.VISIBLE &&
            binding.airShuttleChangeFlight.visibility == View.VISIBLE) {
                binding.airShuttleControlsDividerLeft.visibility = View.VISIBLE
            }

        if (binding.airShuttleChangeFlight.visibility == View.VISIBLE &&
            binding.airShuttleCheckIn.visibility == View.VISIBLE) {
            binding.airShuttleControlsDividerRight.visibility = View.VISIBLE
        }

        if (binding.airShuttleChangeSeat.visibility == View.VISIBLE &&
            binding.airShuttleCheckIn.visibility == View.VISIBLE) {
            binding.airShuttleControlsDividerLeft.visibility = View.VISIBLE
        }

        // Hide the cut divider when no action buttons are visible.
        if (binding.airShuttleControls.visibility == View.GONE) {
            binding.segmentInfoCutDivider.visibility = View.INVISIBLE
        }
    }

    fun onCheckinClicked(onClick: Action1<SegmentViewModel>) {
        checkinClick = onClick
        binding.airShuttleCheckIn.setOnClickListener { onClick.call(model) }
    }

    fun onChangeFlightClicked(onClick: Action1<SegmentViewModel>) {
        binding.airShuttleChangeFlight.setOnClickListener { onClick.call(model) }
    }

    fun onChangeSeatClicked(onClick: Action1<SegmentViewModel>) {
        binding.airShuttleChangeSeat.setOnClickListener { onClick.call(model) }
    }

    /**
     * Only takes effect when called after setActionsStatus for the current bind. That method
     * clears the flag and reinstalls the check-in handler, which would replace a boarding pass
     * handler attached earlier.
     */
    fun onGetBoardingPassesClicked(onClick: Action1<SegmentViewModel>) {
        if (canGetBoardingPass) {
            binding.airShuttleCheckIn.setOnClickListener { onClick.call(model) }
        }
    }

    /**
     * The open and closed status containers and the whole segment container share one handler, so
     * a tap on any of them reports the same bound model.
     */
    fun onSegmentStatusClicked(onClick: Action1<SegmentViewModel>) {
        val binding = binding
        binding.checkinStateOpenContainer.setOnClickListener { onClick.call(model) }
        binding.fullSegmentContainer.setOnClickListener { onClick.call(model) }
        binding.checkinStateClosedContainer.setOnClickListener { onClick.call(model) }
    }

    fun onInfoSegmentStatusClicked(onClick: Action1<SegmentViewModel>) {
        binding.checkinInfoImage.setOnClickListener { onClick.call(model) }
    }
}
