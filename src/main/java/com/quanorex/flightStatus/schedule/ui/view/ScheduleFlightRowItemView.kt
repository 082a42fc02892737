/*
 * Draws one schedule row: time, airport, flight number and status, each coloured from its view
 * model, plus a company icon. When the model has a shared flight number, the row cycles between
 * the company's icon with its number and ic_company_ib with the shared number. Delayed posts on a
 * main-looper Handler drive that cycle. bind, onAttachedToWindow and onDetachedFromWindow each
 * clear pending posts first, so at most one swap is pending per row; the cycle stops while the
 * view is detached and restarts on reattach. flightId and boundModel keep the last bound model for
 * clicks and restarts.
 */
package com.quanorex.flightStatus.schedule.ui.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewScheduleFlightRowBinding
import com.quanorex.core.ui.views.collection.SimpleItemView
import com.quanorex.flightStatus.schedule.logic.viewmodel.ScheduleFlightRowViewModel

class ScheduleFlightRowItemView :
    SimpleItemView<ScheduleFlightRowViewModel, ItemViewScheduleFlightRowBinding> {

    /**
     * Holds the icon the cycle currently shows; the fade-out end handler compares it with the
     * model's companyIcon to pick the other one.
     */
    private var currentImage = R.drawable.ic_company_ib
    private var flightId: String? = null
    /**
     * Each row has its own handler, so removeCallbacksAndMessages(null) cancels only this row's
     * swaps.
     */
    private val swapHandler = Handler(Looper.getMainLooper())
    /**
     * Kept so onAttachedToWindow can restart the swap for the last bound model.
     */
    private var boundModel: ScheduleFlightRowViewModel? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    override fun inflateAndBindView(): ItemViewScheduleFlightRowBinding =
        ItemViewScheduleFlightRowBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(model: ScheduleFlightRowViewModel) {
        flightId = model.flightId
        boundModel = model
        // Stops any swap left from a previous model before the row is reused. The Glide clear
        // drops a pending icon load that could otherwise land after the new icon is set.
        stopIconSwap()
        Glide.with(context.applicationContext).clear(binding.itemViewScheduleFlightRowImageCompany)
        binding.itemViewScheduleFlightRowLabelTime.update(model.time)
        binding.itemViewScheduleFlightRowLabelTime.setTextColor(
            ContextCompat.getColor(
                context,
                model.timeColor
            )
        )
        binding.itemViewScheduleFlightRowLabelAirport.update(model.airport)
        // A non-empty shared number starts the alternating display at delay 0, which shows the
        // company icon first; otherwise the icon and number are set once.
        if (model.sharedFlightNumber.isEmpty().not()) {
            setIberiaOrCompanyIcon(
                model.flightNumber,
                model.sharedFlightNumber,
                model.companyIcon,
                0
            )
        } else {
            binding.itemViewScheduleFlightRowImageCompany.setImageResource(model.companyIcon)
            binding.itemViewScheduleFlightRowLabelFlightNumber.update(model.flightNumber)
        }
        // The airport label takes the status colour only for a diverted flight while the
        // departures tab is selected, matched by comparing status with the label_diverted string.
        if (model.status == context.getString(R.string.label_diverted) && model.departureSelected) {
            binding.itemViewScheduleFlightRowLabelAirport.setTextColor(
                ContextCompat.getColor(
                    context,
                    model.statusColor
                )
            )
        }
        binding.itemViewScheduleFlightRowLabelStatus.update(model.status)
        binding.itemViewScheduleFlightRowLabelStatus.setTextColor(ContextCompat.getColor(
            context,
            model.statusColor
        ))
    }

    // Alternates the company icon and flight number with Iberia's every [delay] ms, with a fade.
    private fun setIberiaOrCompanyIcon(
        flightNumber: String,
        sharedFlightNumber: String,
        image: Int,
        delay: Long = 4000
    ) {
        binding.apply {
            // Delay 0 paints the starting state at once, then recurses with the 4000 ms default to
            // schedule the first swap.
            if (delay == 0.toLong()) {
                currentImage = image
                itemViewScheduleFlightRowImageCompany.setImageResource(currentImage)
                itemViewScheduleFlightRowLabelFlightNumber.update(flightNumber)
                setIberiaOrCompanyIcon(flightNumber, sharedFlightNumber, image)
                return
            }
            // Timeline after a bind: the fade-out starts at 4000 ms and the icon and number swap
            // when it ends at 4750. The fade-in then ends at 5500, and the next fade-out starts at
            // 8000 because each run reposts itself as the fade-out begins.
            swapHandler.postDelayed({
                val outAnimation: Animation =
                    AnimationUtils.loadAnimation(
                        context.applicationContext,
                        android.R.anim.fade_out
                    )
                val inAnimation: Animation =
                    AnimationUtils.loadAnimation(context.applicationContext, android.R.anim.fade_in)
                outAnimation.duration = 750
                inAnimation.duration = 750
                outAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        // Toggle: while the company icon is showing, switch to ic_company_ib with
                        // the shared number; otherwise switch back to the company icon and its own
                        // number.
                        if (currentImage == image) {
                            currentImage = R.drawable.ic_company_ib
                            itemViewScheduleFlightRowLabelFlightNumber.update(sharedFlightNumber)
                        } else {
                            currentImage = image
                            itemViewScheduleFlightRowLabelFlightNumber.update(flightNumber)
                        }
                        Glide.with(context.applicationContext)
                            .load(currentImage)
                            .into(itemViewScheduleFlightRowImageCompany)
                        itemViewScheduleFlightRowContainerFlightNumber.startAnimation(inAnimation)
                    }
                })
                itemViewScheduleFlightRowContainerFlightNumber.startAnimation(outAnimation)
                // Reposting here keeps the cycle going until stopIconSwap runs.
                setIberiaOrCompanyIcon(flightNumber, sharedFlightNumber, image)
            }, delay)
        }
    }

    private fun stopIconSwap() {
        // Passing null removes every pending callback and message on this handler.
        swapHandler.removeCallbacksAndMessages(null)
        binding.itemViewScheduleFlightRowContainerFlightNumber.clearAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clears first so that a swap posted by bind before attachment is not doubled; the cycle
        // then restarts from the company icon.
        swapHandler.removeCallbacksAndMessages(null)
        boundModel?.let {
            if (it.sharedFlightNumber.isEmpty().not()) {
                setIberiaOrCompanyIcon(it.flightNumber, it.sharedFlightNumber, it.companyIcon, 0)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the posts while detached, so no swap animates an off-screen view.
        stopIconSwap()
        super.onDetachedFromWindow()
    }

    fun setOnItemClick(onItemClick: (String?) -> Unit) {
        binding.itemViewScheduleFlightRowContainer.setOnClickListener {
            // flightId is read at click time, so it matches the latest bind.
            onItemClick.invoke(flightId)
        }
    }
}
