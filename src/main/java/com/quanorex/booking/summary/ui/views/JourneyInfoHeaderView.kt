/*
 * Builds a slice header: a title that says departure or return, and one date line. The date line
 * joins the date label, an optional duration and the stopovers label with coloured middle-dot
 * separators. A single SpannableString serves as the separator, with a colour span covering its
 * whole length. It is appended once or twice, depending on whether a duration is present.
 */
package com.quanorex.booking.summary.ui.views

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.quanorex.android.R
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.databinding.ItemViewJourneyDateHeaderBinding
import com.quanorex.booking.summary.logic.models.SliceType
import com.quanorex.booking.summary.logic.viewModels.SliceSummaryViewModel
import com.quanorex.core.ui.base.ImpItemView

class JourneyInfoHeaderView : ImpItemView<SliceSummaryViewModel, ItemViewJourneyDateHeaderBinding> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun inflateAndBindView(): ItemViewJourneyDateHeaderBinding {

        return ItemViewJourneyDateHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(model: SliceSummaryViewModel) {
        val journeyHeader = binding.journeyWayHeader
        val journeyDate = binding.journeyDateInfo
        // The span runs from 0 to the string's length with exclusive ends, so only the separator
        // itself is coloured and text appended after it is not.
        val separator = SpannableString(" · ")
        separator.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.iberia_light_red)),
            0,
            separator.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        journeyDate.text = model.dateLabel
        journeyDate.append(separator)
        // With a duration the line reads date · duration · stopovers; with an empty duration it
        // reads date · stopovers, so separators never appear side by side.
        if (model.duration.isNotEmpty()) {
            journeyDate.append(model.duration)
            separator.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.iberia_light_red)),
                0,
                separator.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            journeyDate.append(separator)
        }
        journeyDate.append(model.stopoversLabel)
        // Any slice type other than RETURN gets the departure title.
        if (model.sliceType == SliceType.RETURN)
            journeyHeader.text = StringUtils.capitalized(context.getString(R.string.hint_return_date))
        else
            journeyHeader.text = StringUtils.capitalized(context.getString(R.string.hint_departure_date))
    }

}
