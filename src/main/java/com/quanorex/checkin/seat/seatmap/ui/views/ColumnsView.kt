/*
 * Builds a horizontal strip of column headers for a cabin's seat map. setInfo sizes the strip from
 * SeatMapSizeHelper using the cabin size. It then inflates one square header for each item of the
 * cabin map's first row and labels it with that item's column.
 */
package com.quanorex.checkin.seat.seatmap.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.quanorex.android.R
import com.quanorex.checkin.models.seatMap.Cabin
import com.quanorex.core.utils.AndroidUtils

@SuppressLint("InflateParams")
class ColumnsView : LinearLayoutCompat {

   constructor(context: Context) : super(context) {
      orientation = HORIZONTAL
   }

   constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
      orientation = HORIZONTAL
   }

   constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
      context, attrs, defStyleAttr
   ) {
      orientation = HORIZONTAL
   }

   /**
    * Adds headers without removing existing children, so calling it twice on the same view appends
    * a second set. first() throws NoSuchElementException if cabin.map has no rows.
    */
   fun setInfo(cabin: Cabin) {
      val size = cabin.size
      val planeWidth = SeatMapSizeHelper.getPlaneWidth(size, context)
      val rightAndLeftMargins = SeatMapSizeHelper.getRightAndLeftMargins(planeWidth, context)
      val height = AndroidUtils.dpToPx(30, context)
      // The strip is the plane width wide and a fixed 30dp high, with equal left and right margins
      // derived from that width.
      val layoutParams = LinearLayout.LayoutParams(planeWidth, height)
      layoutParams.setMargins(rightAndLeftMargins, 0, rightAndLeftMargins, 0)
      setLayoutParams(layoutParams)

      val rowHeight = SeatMapSizeHelper.getRowHeight(size, planeWidth)
      // Each header is a square with sides of rowHeight, and every header shares this one params
      // object.
      val itemLayoutParams = LinearLayout.LayoutParams(rowHeight, rowHeight)

      // One column header per item of the first row of the cabin map
      for (mapItem in cabin.map.first()) {
         val itemView = inflate(context, R.layout.item_view_column, null)
         val columnName = itemView.findViewById<TextView>(R.id.columnName)
         columnName.text = mapItem.column
         itemView.layoutParams = itemLayoutParams
         addView(itemView)
      }
   }
}
