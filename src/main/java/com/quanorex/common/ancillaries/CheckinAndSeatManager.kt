/*
 * Declares check-in operations keyed by a flow id that fetch boarding passes and a segment's seat
 * map, returning results through listener callbacks.
 */
package com.quanorex.common.ancillaries

import com.quanorex.checkin.net.listeners.GetBoardingPassesListener
import com.quanorex.checkin.net.listeners.GetSeatMapListener

interface CheckinAndSeatManager {

    fun getBoardingPasses(flowId: String, listener: GetBoardingPassesListener)
    fun getSeatMap(flowId: String, segmentId: String, listener: GetSeatMapListener)
}
