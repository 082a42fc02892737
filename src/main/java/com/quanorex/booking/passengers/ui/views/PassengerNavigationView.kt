/*
 * Lays out the form navigation items in one horizontal row, with each item a
 * FormNavigationItemView bound to its FormNavigationItemViewModel.
 */
package com.quanorex.booking.passengers.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.quanorex.booking.passengers.logic.viewModels.FormNavigationItemViewModel
import com.quanorex.core.ui.views.collection.ImpCollectionView

class PassengerNavigationView : ImpCollectionView<FormNavigationItemView, FormNavigationItemViewModel> {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun afterInit() {
        // The final false keeps layout order unreversed, so the first model appears at the start
        // of the row.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
}
