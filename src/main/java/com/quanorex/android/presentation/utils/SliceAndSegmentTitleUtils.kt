/*
 * Builds "origin · destination" titles for a journey slice, either from an order slice's segments
 * or from a fare slice looked up by id. Origin is the first segment's departure and destination
 * the last segment's arrival, each shown as the city followed by the code in parentheses.
 */
package com.quanorex.android.presentation.utils

import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.fare.FareModel
import com.quanorex.android.domain.common.entities.order.Order

import javax.inject.Inject

class SliceAndSegmentTitleUtils @Inject constructor() {

    private fun getSliceOriginFromSegments(slice: Order.Slice): String {
        val originCity = slice.segments.firstOrNull()?.departure?.city?.description
        val originCode = slice.segments.firstOrNull()?.departure?.code

        // With city Madrid and code MAD this yields "Madrid (MAD)", so the full title reads like
        // "Madrid (MAD) · London (LHR)".
        return originCity?.plus(" ") + originCode?.let { "($it)" }
    }

    private fun getSliceDestFromSegments(slice: Order.Slice): String {
        val destCity = slice.segments.lastOrNull()?.arrival?.city?.description
        val destCode = slice.segments.lastOrNull()?.arrival?.code

        return destCity?.plus(" ") + destCode?.let { "($it)" }
    }

    fun getSliceTitleFromSegments(slice: Order.Slice): UiText =
        "${getSliceOriginFromSegments(slice)} · ${getSliceDestFromSegments(slice)}".asUiText()

    /**
     * Only the first offer of the fare is searched, for the slice whose sliceId equals id; a fare
     * that is neither Fare nor RedemptionFare leaves both lookups null.
     */
    private fun getSliceOriginFromFare(fare: FareModel, id: String): String {
        val fareSlice =
            (fare as? FareModel.Fare)?.fare?.offers?.firstOrNull()?.slices?.firstOrNull { id == it.sliceId }
        val redemptionSlice =
            (fare as? FareModel.RedemptionFare)?.redemptionFare?.offers?.firstOrNull()?.slices?.firstOrNull { id == it.sliceId }

        // Regular fare segments are preferred, and redemption segments are used only when no
        // regular slice was found.
        val segments = fareSlice?.segments ?: redemptionSlice?.segments

        val originCity = segments?.firstOrNull()?.departure?.city?.description
        // Unlike the order-based version, the code here is read from the departure airport rather
        // than from the departure itself.
        val originCode = segments?.firstOrNull()?.departure?.airport?.code

        return originCity?.plus(" ") + originCode?.let { "($it)" }
    }

    private fun getSliceDestFromFare(fare: FareModel, id: String): String {
        val fareSlice =
            (fare as? FareModel.Fare)?.fare?.offers?.firstOrNull()?.slices?.firstOrNull { id == it.sliceId }
        val redemptionSlice =
            (fare as? FareModel.RedemptionFare)?.redemptionFare?.offers?.firstOrNull()?.slices?.firstOrNull { id == it.sliceId }

        val segments = fareSlice?.segments ?: redemptionSlice?.segments

        // The destination is the arrival of the last segment of the slice
        val destCity = segments?.lastOrNull()?.arrival?.city?.description
        val destCode = segments?.lastOrNull()?.arrival?.airport?.code

        return destCity?.plus(" ") + destCode?.let { "($it)" }
    }


    fun getSliceTitleFromFare(fare: FareModel, id: String): UiText =
        "${getSliceOriginFromFare(fare, id)} · ${getSliceDestFromFare(fare, id)}".asUiText()
}
