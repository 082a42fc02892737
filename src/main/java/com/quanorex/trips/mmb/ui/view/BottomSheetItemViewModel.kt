/*
 * One option's id, icon and label, serializable for fragment arguments.
 */
package com.quanorex.trips.mmb.ui.view

class BottomSheetItemViewModel(
    val id: String,
    val icon: Int,
    val text: String) : java.io.Serializable {
}
