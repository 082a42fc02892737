/*
 * Holds the display rows of one slice's segments, plus the slice's stop count and display flags.
 */
package com.quanorex.common.viewModels

class SliceMMBInfoItemViewModel(
        val segments: List<SegmentInfoViewModel>,
        val noDetails: Boolean = false,
        val stopsNumber: Int? = null,
        var googleWalletAvailable: Boolean = false,
        var isMadridStopOver: Boolean = false,
)
