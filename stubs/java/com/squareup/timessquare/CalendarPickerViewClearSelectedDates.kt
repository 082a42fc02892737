// Stands in for CalendarPickerView.clearSelectedDates() of android-times-square 1.7.x: the served
// 1.6.5 (the only version Maven Central has) lacks it. Written in the library's package to reach
// the selection lists, as the 1.7.x method does: every selected cell is unselected and unranged,
// both lists are emptied and the month views are redrawn.
package com.squareup.timessquare

import android.widget.BaseAdapter

fun CalendarPickerView.clearSelectedDates() {
    for (cell in selectedCells) {
        cell.rangeState = MonthCellDescriptor.RangeState.NONE
        cell.isSelected = false
    }
    selectedCells.clear()
    selectedCals.clear()
    (getAdapter() as? BaseAdapter)?.notifyDataSetChanged()
}
