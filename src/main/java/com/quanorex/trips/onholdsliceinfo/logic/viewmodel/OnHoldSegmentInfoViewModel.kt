/*
 * Row data for one on-hold segment: header, detail lines and duration.
 */
package com.quanorex.trips.onholdsliceinfo.logic.viewmodel

import com.quanorex.common.viewModels.SegmentInfoViewModel

data class OnHoldSegmentInfoViewModel(val flightHeader: SegmentInfoViewModel, val details: List<String>, val duration: String)
