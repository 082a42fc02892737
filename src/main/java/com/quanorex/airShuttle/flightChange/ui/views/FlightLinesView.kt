/*
 * Collection view that lays out one FlightLineItemView for each FlightLineViewModel, using
 * ImpCollectionView's behaviour.
 */
package com.quanorex.airShuttle.flightChange.ui.views

import android.content.Context
import android.util.AttributeSet
import com.quanorex.airShuttle.flightChange.logic.viewModels.FlightLineViewModel
import com.quanorex.core.ui.views.collection.ImpCollectionView

/**
 * Adds no logic of its own. The three constructors let it be built in code or inflated from XML
 * with or without a style attribute.
 */
class FlightLinesView : ImpCollectionView<FlightLineItemView, FlightLineViewModel> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
