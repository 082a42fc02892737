/*
 * Renders one day cell of a calendar strip inside a RecyclerView: bind copies the week-day, date
 * and optional price labels from CalendarItemViewModel into the binding and styles the cell as
 * selected or not. setWidth fixes the cell width through RecyclerView layout params. Text sizing
 * depends on the measured width in two places: bind posts width-fitting work to run after layout,
 * and onLayout shrinks the labels once the cell reaches its 65dp height.
 */
package com.quanorex.booking.availability.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.quanorex.android.R
import com.quanorex.android.databinding.ItemViewCalendarBinding
import com.quanorex.booking.availability.logic.viewModels.CalendarItemViewModel
import com.quanorex.core.ui.base.ImpItemView
import com.quanorex.core.utils.AndroidUtils

class CalendarItemView : ImpItemView<CalendarItemViewModel, ItemViewCalendarBinding> {

    /**
     * Holds the last model passed to bind. It can be read from outside, is set only by bind, and
     * stays null until the first bind.
     */
    var model: CalendarItemViewModel? = null
        private set

    private var textSizeCalculated = false

    /**
     * Expected final cell height in pixels. onLayout compares the measured height against it
     * exactly, so if dpToPx scales by density 2, only a layout exactly 130px tall triggers text
     * fitting.
     */
    private var itemHeight = AndroidUtils.dpToPx(65, context)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun inflateAndBindView(): ItemViewCalendarBinding = ItemViewCalendarBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(model: CalendarItemViewModel) {
        val binding = binding
        this.model = model
        binding.weekDayView?.text = model.weekDayLabel
        binding.dayAndMonthView?.text = model.dayAndMonthLabel

        // A null price shows the check-price label instead of the price view. An empty but
        // non-null price still takes the price branch.
        if (model.priceLabel != null) {
            binding.priceView?.text = model.priceLabel
            binding.priceView?.visibility = View.VISIBLE
            binding.checkPriceLabel?.visibility = View.GONE
        } else {
            binding.priceView?.visibility = View.GONE
            binding.checkPriceLabel?.visibility = View.VISIBLE
        }

        if (model.isSelected) {
            background = resources.getDrawable(R.drawable.background_bordered_red)
            // Posted so the lambda runs after the pending layout pass, when width holds the
            // measured value; 10dp is held back from the fitted text.
            post {
                AndroidUtils.fitTextViewToWidth(binding.priceView, width - AndroidUtils.dpToPx(10, context))
                AndroidUtils.fitTextViewToWidth(binding.dayAndMonthView, width - AndroidUtils.dpToPx(10, context))
            }
        } else {
            background = null
            binding.borderBottom?.visibility = View.VISIBLE
            binding.borderTop?.visibility = View.VISIBLE
            binding.innerContainer?.background = resources.getDrawable(R.drawable.background_white)
            post {
                AndroidUtils.fitTextViewToWidth(binding.dayAndMonthView, width - AndroidUtils.dpToPx(10, context))
            }
        }
    }

    override fun setWidth(width: Int) {
        setLayoutParams(RecyclerView.LayoutParams(width, RecyclerView.LayoutParams.WRAP_CONTENT))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val binding = binding
        super.onLayout(changed, left, top, right, bottom)

        // Text is only resized once the item has its final height
        if (width > 0 && height == itemHeight) {
            val maxFontSize = AndroidUtils.dpToPx(20, context)
            AndroidUtils.fitTextViewToWidthAndHeight(binding.dayAndMonthView, width - AndroidUtils.dpToPx(4, context), maxFontSize)
            AndroidUtils.fitTextViewToWidthAndHeight(binding.weekDayView, width - AndroidUtils.dpToPx(4, context), maxFontSize)
            // The elvis to false treats null text like empty text, so the price view is fitted
            // only when it actually holds characters.
            if (binding.priceView?.text?.isNotEmpty() ?: false) {
                AndroidUtils.fitTextViewToWidthAndHeight(binding.priceView, width - AndroidUtils.dpToPx(4, context), maxFontSize)
            }
        }
    }
}
