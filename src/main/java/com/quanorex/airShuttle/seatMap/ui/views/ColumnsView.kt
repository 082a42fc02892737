/*
 * Draws the row of column labels above the seat map, sized to line up with the drawn cabin.
 * setInfo gets the cabin width and side margins from SeatMapSizeHelper, fixes the strip at 30dp
 * high, and then adds one square cell for each item in the cabin's first map row, labelled with
 * that item's column.
 */
package com.quanorex.airShuttle.seatMap.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.quanorex.android.R
import com.quanorex.checkin.models.seatMap.Cabin
import com.quanorex.checkin.models.seatMap.MapItem
import com.quanorex.core.utils.AndroidUtils

class ColumnsView : LinearLayoutCompat {
    constructor(context: Context) : super(context) {
        orientation = HORIZONTAL
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = HORIZONTAL
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = HORIZONTAL
    }

    fun setInfo(cabin: Cabin) {
        val size: Int = cabin.size

        val cabinWidth: Int = SeatMapSizeHelper.getPlaneWidth(size, context)
        val margin: Int = SeatMapSizeHelper.getRightAndLeftMargins(cabinWidth, context)

        // Width equals the cabin width and both margins match the helper's value, so the labels
        // sit over the seat grid.
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(cabinWidth, AndroidUtils.dpToPx(30, context))
        params.leftMargin = margin
        params.rightMargin = margin
        layoutParams = params

        // Cells are square with the row height, so each label spans exactly one seat column.
        val viewSize: Int = SeatMapSizeHelper.getRowHeight(size, cabinWidth)

        // All cells share this one LayoutParams instance.
        val viewParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(viewSize, viewSize)
        // Labels come only from the first row; an empty map makes first() throw
        // NoSuchElementException.
        for (item: MapItem in cabin.map.first()) {
            val view: View = View.inflate(context, R.layout.item_view_column, null)
            val columnNameView: TextView = view.findViewById(R.id.columnName)
            columnNameView.text = item.column
            view.layoutParams = viewParams
            addView(view)
        }
    }

}
