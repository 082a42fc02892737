/*
 * Wraps one complete slice model as a single-field value with data-class equality and copying.
 */
package com.quanorex.android.features.mmb.features.sliceinformation

import com.quanorex.android.common.core_ui.components.card.flight.model.UiSliceCompleteInfo

data class FlightChangeSliceCompleteInformation(
    val uiSliceCompleteInfo: UiSliceCompleteInfo
)
